/*
 * Lists the doctors passed in and forwards the user's choice to the reservation screen. The start
 * function puts the category id and the Doctors object into intent extras. SelectDoctorViewModel
 * then reads them from its SavedStateHandle under the same public keys, which the default
 * viewModels factory fills from those extras. The activity observes three streams from the view
 * model. The doctor list is rendered into rows, navigation events open MedicalReservationActivity,
 * and error events show a dialog offering a return to the top screen.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.doctor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import adapters.observeWithOwner
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseActivity
import app.category.ContactsViewBuilder
import app.dialogs.AlertDialogHelper
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.databinding.ActivitySelectDoctorBinding
import jp.sytatro.kakari_clinic.rest.dto.response.Doctors
import jp.sytatro.kakari_clinic.ui.medicalReservation.reservation.MedicalReservationActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity

class SelectDoctorActivity : BaseActivity() {

    companion object {

        /**
         * These keys are public because the view model reads its saved state with them. Renaming
         * one on either side breaks the non-null reads there.
         */
        const val KEY_CATEGORY_ID = "KEY_CATEGORY_ID"
        const val KEY_DOCTORS = "KEY_DOCTORS"

        fun start(activity: Context, categoryId: String, doctors: Doctors) {
            val intent = Intent(
                activity,
                SelectDoctorActivity::class.java
            )
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            // Because Doctors is passed through putExtra, it must stay Parcelable or Serializable.
            intent.putExtra(KEY_DOCTORS, doctors)
            activity.startActivity(intent)
        }
    }

    private val viewModel by viewModels<SelectDoctorViewModel>()

    private lateinit var binding: ActivitySelectDoctorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_select_doctor
        )
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)

        setupEvent()

        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupEvent() {
        // Each emitted list rebuilds the rows inside binding.doctor from the item_select_doctor
        // layout. The value 16 is passed to the builder unchanged.
        viewModel.doctorList.observeWithOwner(this) {
            ContactsViewBuilder.build(
                binding.doctor,
                it,
                16,
                R.layout.item_select_doctor
            )
        }

        viewModel.navigationEvents.observeWithOwner(this) {
            // The doctor id is null when the not-specified entry was tapped, so the reservation
            // screen must accept a missing doctor.
            MedicalReservationActivity.start(
                this,
                it.categoryId,
                it.doctorId
            )
        }

        // Positive goes back to the top screen. Negative has an empty action, so only the dialog
        // helper's own handling applies.
        viewModel.errorEvents.observeWithOwner(this) {
            AlertDialogHelper.show(
                fragmentManager = supportFragmentManager,
                title = getString(R.string.select_doctor_error_title),
                message = getString(R.string.select_doctor_error_message),
                positiveText = getString(R.string.back_to_top),
                onPositive = {
                    TopActivity.start(this)
                },
                negativeText = getString(R.string.close),
                onNegative = {
                }
            )
        }
    }
}
