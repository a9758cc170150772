/*
 * Reads the clinic and reservation from the saved state, then turns button presses into events:
 * the primary button fetches a WebView token and emits the interview parameters, while the
 * secondary button and back emit a close signal. The patient is read once from BookingViewModel
 * when the view model is built.
 */
package app.reservation.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.interview.model.MedicalInterviewParams
import app.repository.BookingViewModel
import app.repository.WebViewAuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 予約完了画面の ViewModel。
 * 問診があれば問診への回答を案内し、閉じるとトップ画面に戻る
 */
@HiltViewModel
class ReservationCompleteViewModel @Inject constructor(
    savedState: SavedStateHandle,
    reservationModel: BookingViewModel,
    private val webViewUserAuthModel: WebViewAuthRepository
) : app.viewmodel.ReservationCompleteViewModel() {

    // ReservationCompleteActivity.start の引数
    private val clinicId: String = savedState.get<String>("KEY_CLINIC_ID")!!
    /**
     * The three string arguments use !!, so building without any of them throws
     * NullPointerException; only the interview flag may be absent, and then it counts as false.
     */
    private val clinicName: String = savedState.get<String>("KEY_CLINIC_NAME")!!
    private val reservationId: String = savedState.get<String>("KEY_RESERVATION_ID")!!
    private val medicalInterviewExists: Boolean = savedState.get<Boolean>("KEY_MEDICAL_INTERVIEW_EXISTS") ?: false

    /** 予約した患者（予約の途中で選ばれたもの） */
    override val patient: Patient? = reservationModel.patient

    /**
     * Mirrors the interview flag, so a reservation without an interview reports false.
     */
    override val isCancelable: Boolean get() = medicalInterviewExists

    override val isCancelVisible: Boolean get() = false

    private val medicalInterviewEventSource = SingleLiveEvent<MedicalInterviewParams>()
    val medicalInterviewEvents: LiveData<MedicalInterviewParams> = medicalInterviewEventSource

    private val closeEventSource = SingleLiveEvent<Signal>()
    val closeEvents: LiveData<Signal> = closeEventSource

    /**
     * 問診に回答する。問診の WebView 用トークンを取得してから問診画面を開く
     */
    override fun onPrimaryButtonClick() {
        // If fetchWebViewUserAuth() throws, no event is emitted and the interview screen does not
        // open; each click fetches a fresh token.
        viewModelScope.launch(coroutineContext) {
            val token = webViewUserAuthModel.fetchWebViewUserAuth().token
            // patientId is null when no patient was chosen during booking, and the mode is always
            // ReservationCompletion here.
            medicalInterviewEventSource.value = MedicalInterviewParams(
                clinicId = clinicId,
                clinicName = clinicName,
                webViewToken = token,
                medicalInterviewMode = MedicalInterviewModeEnum.ReservationCompletion,
                reservationId = reservationId,
                patientId = patient?.id
            )
        }
    }

    /** 閉じる */
    override fun onSecondaryButtonClick() {
        closeEventSource.value = Signal
    }

    /** 戻る操作も閉じるボタンと同じ */
    fun onBackRequested() {
        // Back sends the same Signal as the close button, so the observer cannot tell the two
        // apart.
        closeEventSource.value = Signal
    }
}
