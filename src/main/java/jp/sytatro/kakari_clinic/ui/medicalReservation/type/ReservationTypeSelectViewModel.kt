/*
 * Decides where a reservation goes after the user picks in-person or telemedicine, and reports
 * each outcome as a one-shot event that the activity observes. Clinic, patient and reservation
 * setting come from saved state. An in-person choice goes straight to the consultation room. A
 * telemedicine choice first checks for caution text, then whether a credit card is required, and
 * only then fetches the account in a coroutine to check its activation state and card.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.enums.ReservationEnableEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting
import kotlinx.coroutines.launch

class ReservationTypeSelectViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository
) : BaseViewModel() {
    /**
     * The non-null assertions throw if the screen was started without these extras; the activity's
     * `start` supplies all three.
     */
    val clinic = savedState.get<FavoriteClinic>(KEY_CLINIC)!!
    val patient = savedState.get<Patient>(KEY_PATIENT)!!
    val reservationEnabledSetting =
        savedState.get<ReservationEnabledSetting>(KEY_RESERVATION_ENABLED_SETTING)!!

    private val _consultationRoomEvents = SingleLiveEvent<MoveToConsultationRoomEventEvent>()
    val consultationRoomEvents: LiveData<MoveToConsultationRoomEventEvent> = _consultationRoomEvents

    private val _telemedicineEvents = SingleLiveEvent<MoveToTelemedicineExplanationEvent>()
    val telemedicineEvents: LiveData<MoveToTelemedicineExplanationEvent> = _telemedicineEvents

    private val _emailEvents = SingleLiveEvent<String?>()
    /**
     * This stream emits null for an account that is not activated, or the account email when the
     * account is activated but has no card on file.
     */
    val emailEvents = _emailEvents

    private val _reservationNoneEvents = SingleLiveEvent<BaseViewModel.Signal>()
    val reservationNoneEvents: LiveData<BaseViewModel.Signal> = _reservationNoneEvents

    /**
     * This runs on every start, so returning to the screen repeats the check and can raise the
     * error dialog again.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        val reservationEnableEnum = ReservationEnableEnum.getEnum(
            reservationEnabledSetting.enableReservation,
            reservationEnabledSetting.enableTelemedicineReservation
        )
        if (reservationEnableEnum == ReservationEnableEnum.NONE) {
            _reservationNoneEvents.call(BaseViewModel.Signal)
        }
    }

    data class MoveToConsultationRoomEventEvent(
        val clinic: FavoriteClinic,
        val patient: Patient,
        val selectTelemedicine: Boolean,
    )

    data class MoveToTelemedicineExplanationEvent(
        val clinic: FavoriteClinic,
        val patient: Patient,
        val reservationEnabledSetting: ReservationEnabledSetting,
    )

    fun openConsultationRoom() {
        _consultationRoomEvents.call(MoveToConsultationRoomEventEvent(clinic, patient, false))
    }

    fun onTelemedicineSelected() {
        // Trimming first means whitespace-only caution text such as "  " counts as absent. When
        // caution text is present, the explanation screen is shown first and receives the full
        // setting.
        if (!reservationEnabledSetting.telemedicineCaution?.trim().isNullOrBlank()) {
            _telemedicineEvents.call(
                MoveToTelemedicineExplanationEvent(
                    clinic,
                    patient,
                    reservationEnabledSetting
                )
            )
            return
        }
        // With no caution text and no card requirement, telemedicine proceeds straight to the
        // consultation room without any account fetch.
        if (!reservationEnabledSetting.creditCardRequired) {
            _consultationRoomEvents.call(
                MoveToConsultationRoomEventEvent(
                    clinic,
                    patient,
                    selectTelemedicine = true
                )
            )
            return
        }
        viewModelScope.launch(launchContext()) {
            val account = myPageModel.fetchAccount()
            // Activation is checked before the card, so an account that is not activated always
            // gets the null email, even if it has a card.
            if (account.activationState != ActivationStateTypeEnum.ACTIVATED.code) {
                _emailEvents.call(null)
                return@launch
            }
            if (account.creditCard == null) {
                _emailEvents.call(account.email)
                return@launch
            }
            // Reached only when the account is activated and has a card on file.
            _consultationRoomEvents.call(MoveToConsultationRoomEventEvent(clinic, patient, true))
        }
    }

    companion object {
        /**
         * These keys are shared with the activity's `start`, which writes the extras under the
         * same names.
         */
        const val KEY_CLINIC = "KEY_CLINIC"
        const val KEY_PATIENT = "KEY_PATIENT"
        const val KEY_RESERVATION_ENABLED_SETTING = "KEY_RESERVATION_ENABLED_SETTING"
    }
}
