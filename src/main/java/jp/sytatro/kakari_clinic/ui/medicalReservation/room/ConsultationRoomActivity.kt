/*
 * Shows one clinic's consultation rooms and sends the user onward. The start helper puts the
 * clinic, patient and telemedicine flag into intent extras that the view model reads back by the
 * same keys. The activity binds the view model and registers it as a lifecycle observer, then
 * reacts to four streams: rendering rooms, closing on an empty list, opening the category screen,
 * or offering a return to the top screen.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.room

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.MedicalReservationRoomBinding
import app.dialogs.AlertDialogHelper
import adapters.observeWithOwner
import app.clinic.ui.ConsultationRoomItem
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.ui.medicalReservation.category.ConsultationCategoryActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import widget.CategoryViewBuilder

class ConsultationRoomActivity : ConsultationRoomBaseActivity() {
    private val viewModel: ConsultationRoomViewModel by viewModels()
    private lateinit var binding: MedicalReservationRoomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_consultation_room)

        binding.run {
            setRoomViewModel(viewModel)
            lifecycleOwner = this@ConsultationRoomActivity
            // Lets the view model's onStart override run on each start, which posts the fetch that
            // fills roomItems.
            lifecycle.addObserver(viewModel)
        }
        observeViewModel()

        setScrollView(binding.scrollView)
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun observeViewModel() {
        viewModel.roomItems.observeWithOwner(this) {
            renderRooms(it)
        }
        // The first value is false, so this does nothing until a fetched list turns out empty.
        viewModel.emptyState.observeWithOwner(this) {
            showFinishDialog(it)
        }
        // By the time this event arrives, onSelect has already stored the patient, clinic and room
        // in the booking model.
        viewModel.selectRoomEvents.observeWithOwner(this) { event ->
            ConsultationCategoryActivity.start(this, event.roomId, event.selectTelemedicine)
        }
        viewModel.topNavigation.observeWithOwner(this) {
            showNavigateToTopDialog()
        }
    }

    private fun renderRooms(roomList: List<ConsultationRoomItem>) {
        CategoryViewBuilder.build(
            binding.room,
            roomList,
            16,
            R.layout.item_consultation_room,
        )
    }

    /**
     * On false it does nothing; on true, OK finishes this activity.
     */
    private fun showFinishDialog(emptyState: Boolean) {
        if (emptyState) {
            AlertDialogHelper.show(
                supportFragmentManager,
                title = "",
                message = getString(R.string.message_no_treatable_by_clinic_room),
                okText = getString(R.string.ok),
                onClickOk = { finish() }
            )
        }
    }

    /**
     * Cancel only dismisses; OK starts the top screen without finishing this activity.
     */
    private fun showNavigateToTopDialog() {
        AlertDialogHelper.show(
            supportFragmentManager,
            title = getString(R.string.back_to_clinic_list_title),
            message = getString(R.string.back_to_clinic_list_message),
            okText = getString(R.string.ok),
            onClickOk = {
                TopActivity.start(this)
            },
            onClickCancel = {},
            cancelText = getString(R.string.cancel),
        )
    }

    companion object {
        /**
         * The keys must match those the view model reads: a missing clinic or patient makes it
         * throw, while a missing flag becomes false.
         */
        fun start(activity: Context, clinic: FavoriteClinic, patient: Patient, selectTelemedicine: Boolean = false) {
            activity.startActivity(Intent(activity, ConsultationRoomActivity::class.java).apply {
                putExtra("KEY_CLINIC", clinic)
                putExtra("KEY_PATIENT", patient)
                putExtra("KEY_SELECT_TELEMEDICINE", selectTelemedicine)
            })
        }
    }
}
