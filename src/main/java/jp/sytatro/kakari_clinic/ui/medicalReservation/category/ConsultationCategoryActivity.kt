/*
 * Shows a selectable list of consultation categories and sends the user on to a reservation screen
 * or a doctor-selection screen. The activity binds CategorySelectViewModel to the layout,
 * registers it as a lifecycle observer, and reacts to its LiveData outputs. A category list
 * rebuilds the list view. An empty-state flag offers to close the screen. A select event opens
 * either booking or doctor choice, first through a caution dialog when the event carries a notice.
 * A notice event offers a jump to the top screen. The toolbar title depends on a telemedicine flag
 * passed in by start.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.category

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.CategoryBaseBinding
import app.dialogs.AlertDialogHelper
import app.dialogs.CautionDialogFragment
import app.resources2.R
import app.views.CategoryViewBuilder
import jp.sytatro.kakari_clinic.BR
import jp.sytatro.kakari_clinic.ui.medicalReservation.doctor.SelectDoctorActivity
import jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.MedicalReservationActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class ConsultationCategoryActivity : BaseConsultationCategoryActivity() {

    /**
     * Activity-scoped, so the same instance survives configuration changes while the layout is
     * rebuilt.
     */
    private val viewModel by viewModels<CategorySelectViewModel>()
    private lateinit var binding: CategoryBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.category_base)
        binding.categoryViewModel = viewModel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        // The view model receives this activity's lifecycle callbacks directly, in addition to
        // being observed below.
        lifecycle.addObserver(viewModel)
        observeViewModel()
        setScrollView(binding.scrollView)

        // The activity must be launched with extras, as start does; a bare intent makes this
        // throw.
        val intent = intent.extras!!
        // If the flag is missing it defaults to false, so the general department title is shown.
        val isSelectTelemedicine: Boolean = intent.getBoolean(KEY_SELECT_TELEMEDICINE, false)
        binding.toolbar.title = if (isSelectTelemedicine) getString(R.string.select_telemedicine_department_title) else getString(
            R.string.select_department_title)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            // Every emission rebuilds the category container from the new item list.
            categoryItems.observeWithOwner(this@ConsultationCategoryActivity) {
                binding.category.apply {
                    // 16 and the item layout are passed through to the builder as-is
                    CategoryViewBuilder.build(this, it, BR.viewModel, R.layout.category_list_item)
                }
            }
            // Only a true value produces a dialog; false is ignored in showExitDialog.
            emptyState.observeWithOwner(this@ConsultationCategoryActivity) {
                showExitDialog(it)
            }
            selectEvent.observeWithOwner(this@ConsultationCategoryActivity) {
                openReservation(it)
            }
            selectWithDoctorsEvent.observeWithOwner(this@ConsultationCategoryActivity) {
                openDoctorSelection(it)
            }
            noticeEvent.observeWithOwner(this@ConsultationCategoryActivity) {
                showNavigateToTopDialog()
            }
        }
    }

    /**
     * With a notice, booking starts only if the caution dialog reports true; otherwise booking
     * starts immediately.
     */
    private fun openReservation(eventData: CategorySelectViewModel.SelectCategoryEvent) {
        if (eventData.hasNotice) {
            CautionDialogFragment
                .newInstance(eventData.caution, eventData.reservationChargeText) {
                    if (it) {
                        MedicalReservationActivity.start(this, eventData.categoryId)
                    }
                }.show(supportFragmentManager, "ConsultationCategoryCautionDialog")
        } else {
            MedicalReservationActivity.start(this, eventData.categoryId)
        }
    }

    /**
     * Same gating as openReservation, but this event requires a non-null doctors list or the !!
     * throws.
     */
    private fun openDoctorSelection(eventData: CategorySelectViewModel.SelectCategoryEvent) {
        if (eventData.hasNotice) {
            CautionDialogFragment
                .newInstance(eventData.caution, eventData.reservationChargeText) {
                    if (it) {
                        SelectDoctorActivity.start(this, eventData.categoryId,
                                                   eventData.doctors!!)
                    }
                }.show(supportFragmentManager, "ConsultationCategoryCautionDialog")
        } else {
            SelectDoctorActivity.start(this, eventData.categoryId,
                                       eventData.doctors!!)
        }
    }

    /**
     * Only starts TopActivity; this activity is not finished here.
     */
    private fun openTopWithFinishConsultationCategory() {
        TopActivity.start(this)
    }

    private fun showNavigateToTopDialog() {
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(R.string.mobile_check_find_menu),
            getString(R.string.mobile_check_find_menu_notice),
            okText = getString(R.string.doctor_vote_alert_ok),
            onClickOk = { openTopWithFinishConsultationCategory() },
            cancelText = getString(R.string.mobile_link_cancel_label),
            onClickCancel = { doNothing() },
                                        )
    }

    /**
     * The dialog has an empty title, and OK calls finish, returning to the previous screen.
     */
    private fun showExitDialog(isEmpty: Boolean) {
        if (isEmpty) {
            AlertDialogHelper.show(
                supportFragmentManager,
                title = "",
                message = getString(R.string.irregular_not_found_hospital),
                okText = getString(R.string.doctor_vote_alert_ok),
                onClickOk = {
                    finish()
                },
                                        )
        }
    }

    /**
     * Passed as the cancel callback so cancelling does nothing beyond what the dialog itself does.
     */
    private fun doNothing() {
        //Nothing to do
    }

    companion object {

        private const val KEY_SELECT_TELEMEDICINE: String = "KEY_SELECT_TELEMEDICINE"
        private const val KEY_ROOM_ID: String = "KEY_ROOM_ID"

        /**
         * Packs the room id and telemedicine flag into the extras that onCreate later requires.
         */
        fun start(activity: Context, roomId: String, telemedicine: Boolean) {
            activity.startActivity(Intent(activity, ConsultationCategoryActivity::class.java).apply {
                putExtra(KEY_ROOM_ID, roomId)
                putExtra(KEY_SELECT_TELEMEDICINE, telemedicine)

            })
        }
    }
}
