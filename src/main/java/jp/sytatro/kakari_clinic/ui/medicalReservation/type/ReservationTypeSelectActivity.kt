/*
 * Shows the reservation-type choice screen and turns the view model's one-shot events into
 * navigation or dialogs. The companion `start` packs the clinic, patient and reservation setting
 * into intent extras under the view model's keys, and the view model reads them back from its
 * SavedStateHandle. `onCreate` wires the binding, the lifecycle observer and four event observers
 * in that order. When neither reservation type is enabled, the view model signals from `onStart`,
 * and the resulting dialog closes the screen.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.type

import adapters.observeWithOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.base.ui.BaseViewModel
import app.databinding.MedicalReservationTypeBaseBinding
import app.dialogs.AlertDialogHelper
import resources.LayoutIds
import resources.StringIds
import jp.sytatro.kakari_clinic.enums.CreditCardFromTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting
import jp.sytatro.kakari_clinic.ui.medicalReservation.explanation.TelemedicineExplanationActivity
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.account.PaymentMethodAccountActivity
import jp.sytatro.kakari_clinic.ui.myPage.payment.credit.edit.PaymentMethodCreditEditActivity

class ReservationTypeSelectActivity : ReservationTypeSelectBaseActivity() {

    private val viewModel by viewModels<ReservationTypeSelectViewModel>()
    private lateinit var binding: MedicalReservationTypeBaseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.medical_reservation_type_base)

        binding.item = viewModel
        binding.lifecycleOwner = this
        // Registering the view model as a lifecycle observer is what makes its `onStart` check run
        // each time the screen starts; without it the no-reservation dialog would never appear.
        lifecycle.addObserver(viewModel)

        // Each stream maps to one handler: consultation-room and telemedicine events navigate,
        // email events prompt for a card, and the no-reservation signal shows the error dialog.
        viewModel.consultationRoomEvents.observeWithOwner(this, ::navigateToConsultationRoom)
        viewModel.telemedicineEvents.observeWithOwner(this, ::navigateToTelemedicineExplanation)
        viewModel.emailEvents.observeWithOwner(this, ::showCreditCardRequiredDialog)
        viewModel.reservationNoneEvents.observeWithOwner(this, ::showErrorDialog)

        setScrollView(binding.scrollView)

        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun navigateToConsultationRoom(event: ReservationTypeSelectViewModel.MoveToConsultationRoomEventEvent) {
        ConsultationRoomActivity.start(this, event.clinic, event.patient, event.selectTelemedicine)
    }

    private fun navigateToTelemedicineExplanation(event: ReservationTypeSelectViewModel.MoveToTelemedicineExplanationEvent) {
        TelemedicineExplanationActivity.LAUNCHER.launch(
            this,
            event.clinic,
            event.patient,
            event.reservationEnabledSetting
        )
    }

    /**
     * A null email comes from an account that is not activated, so the positive button opens the
     * account screen; a non-null email means the account is activated but has no card, and the
     * card edit screen is opened with that email.
     */
    private fun showCreditCardRequiredDialog(email: String?) {
        AlertDialogHelper.show(
            supportFragmentManager,
            getString(StringIds.dialog_title_register_credit),
            getString(StringIds.dialog_message_telemedicine),
            positiveButton = getString(StringIds.register_credit_card),
            onClickPositiveButton = {
                if (email != null) {
                    PaymentMethodCreditEditActivity.start(this, email, CreditCardFromTypeEnum.RESERVATION)
                } else {
                    PaymentMethodAccountActivity.LAUNCHER.launch(this)
                }
            },
            negativeButton = getString(StringIds.later),
            onClickNegativeButton = {
                // Do nothing
            })
    }

    /**
     * The signal carries no data; it only means no reservation type is available, so closing the
     * dialog ends the screen rather than leaving the user on a choice they cannot make.
     */
    private fun showErrorDialog(it: BaseViewModel.Signal) {
        AlertDialogHelper.show(
            supportFragmentManager,
            "",
            getString(StringIds.error_anything_reservation_failure),
            positiveButton = getString(StringIds.close),
            onClickPositiveButton = { finishActivity() })
    }

    private fun finishActivity() {
        finish()
    }

    companion object {
        fun start(
            activity: Context,
            clinic: FavoriteClinic,
            patient: Patient,
            reservationEnabledSetting: ReservationEnabledSetting
        ) {
            // The three keys must match the ones the view model reads with non-null assertions;
            // leaving any extra out makes the view model throw when it is created.
            val intent = Intent(activity, ReservationTypeSelectActivity::class.java)
            intent.putExtra(ReservationTypeSelectViewModel.KEY_CLINIC, clinic)
            intent.putExtra(ReservationTypeSelectViewModel.KEY_PATIENT, patient)
            intent.putExtra(
                ReservationTypeSelectViewModel.KEY_RESERVATION_ENABLED_SETTING,
                reservationEnabledSetting
            )
            activity.startActivity(intent)
        }
    }
}
