/*
 * Decides whether the user may enter the telemedicine consultation room and reports the outcome as
 * one of two events. The clinic, patient and reservation setting are read from the saved state at
 * construction. checkAccountAndProceed then either emits the room event at once or, when a credit
 * card is required, fetches the account in viewModelScope and emits either the room event or the
 * credit-card event.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.explanation

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import app.base.ui.BaseViewModel
import app.repository.AccountRepository

import data.SingleLiveEvent

import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting

import kotlinx.coroutines.launch

/**
 * 遠隔医療についてのViewモデル
 */
class ExplanationViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository
) : BaseViewModel() {

    /**
     * Keys shared with the launching Activity's intent extras; each value must be present, since
     * the properties below read them with !! and construction throws otherwise.
     */
    companion object {
        const val KEY_CLINIC = "KEY_CLINIC"
        const val KEY_PATIENT = "KEY_PATIENT"
        const val KEY_RESERVATION_ENABLED_SETTING = "KEY_RESERVATION_ENABLED_SETTING"
    }

    /** 医療機関 */
    val clinic: FavoriteClinic =
        savedState.get<FavoriteClinic>(KEY_CLINIC)!!

    /** 患者 */
    val patient: Patient =
        savedState.get<Patient>(KEY_PATIENT)!!

    /** 遠隔医療予約設定 */
    val reservationEnabledSetting: ReservationEnabledSetting =
        savedState.get<ReservationEnabledSetting>(
            KEY_RESERVATION_ENABLED_SETTING
        )!!

    // region イベント
    /**
     * 診療室に遷移
     */
    private val mutableMoveToRoomEvent = SingleLiveEvent<MoveToConsultationRoomEvent>()
    val moveToRoomEvent: LiveData<MoveToConsultationRoomEvent>
        get() = mutableMoveToRoomEvent

    /**
     * クレジット関連
     */
    private val mutableCreditCardEvent = SingleLiveEvent<String?>()
    /**
     * Carries null when the account is not activated, and the account's email when it is activated
     * but has no credit card; the observer uses that difference to pick the screen to open.
     */
    val creditCardEvent: SingleLiveEvent<String?>
        get() = mutableCreditCardEvent
    // endregion

    /**
     * アカウント情報を取得・判定し、診療室に遷移可能かを判定する
     */
    fun checkAccountAndProceed() {
        // When no card is required, the account is never fetched and the room event is emitted
        // synchronously.
        if (!reservationEnabledSetting.creditCardRequired) {
            mutableMoveToRoomEvent.emit(
                MoveToConsultationRoomEvent(
                    clinic,
                    patient
                )
            )
            return
        }

        // Failures from fetchAccount go to the base class's exceptionHandler, and then no event is
        // emitted.
        viewModelScope.launch(exceptionHandler) {
            // とりあえず本登録済みであるかを取得しておく
            val account = myPageModel.fetchAccount()
            // Any state other than the ACTIVATED code counts as not fully registered.
            if (account.activationState != ActivationStateTypeEnum.ACTIVATED.code) {
                // 本会員ではない場合は、アカウント登録促すダイアログを表示
                mutableCreditCardEvent.emit(null)
                return@launch
            }
            // 本登録済みの場合はクレジットがあるかを判定する
            if (account.creditCard == null) {
                // クレジット登録を促す
                mutableCreditCardEvent.emit(account.email)
            } else {
                // Reached only for an activated account whose creditCard is non-null.
                mutableMoveToRoomEvent.emit(
                    MoveToConsultationRoomEvent(
                        clinic,
                        patient
                    )
                )
            }
        }
    }

    // region イベントクラス
    /**
     * 診療室に遷移
     */
    class MoveToConsultationRoomEvent(
        val clinic: FavoriteClinic,
        val patient: Patient
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MoveToConsultationRoomEvent) return false
            if (clinic != other.clinic) return false
            if (patient != other.patient) return false
            return true
        }

        override fun hashCode(): Int {
            var result = clinic.hashCode()
            // Combines the two hashes as 31 * clinic + patient; for example, hashes 2 and 5 give
            // 67, matching the value-based equals above.
            result = 31 * result + patient.hashCode()
            return result
        }

        override fun toString(): String {
            return "MoveToConsultationRoomEventEvent(clinic=$clinic, patient=$patient)"
        }
    }
}
// endregion
