/*
 * Builds the medical interview WebView URL and exposes the screen title and that URL to the view
 * as LiveData events. The parameters and a restore flag are read from SavedStateHandle. onCreate
 * publishes the clinic name and then starts the URL load. That load takes its token from the
 * passed-in parameters or from the repository, depending on the restore flag.
 */
package app.interview.model

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.WebViewAuthRepository
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import kotlinx.coroutines.launch

/**
 * Construction requires KEY_MEDICAL_INTERVIEW in the handle, or the non-null assertion throws
 * NullPointerException.
 */
class MedicalInterviewViewModel(
    // SavedStateHandle = Activity/Fragmentでの引数受け渡しに使う
    private val savedStateHandle: SavedStateHandle,
    // 自動問診用WebbiewのTokenを取得
    private val webViewUserAuthModel: WebViewAuthRepository
) : BaseViewModel() {
    // 自動問診のパラメータ
    private val medicalInterview: MedicalInterviewParams = savedStateHandle.get<MedicalInterviewParams>(KEY_MEDICAL_INTERVIEW)!!

    // 復元済みかどうかの判定
    private val isRestore: MutableLiveData<Boolean> = savedStateHandle.getLiveData(KEY_IS_RESTORE,false)

    // 画面タイトル
    private val mutableData: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val data: LiveData<String> = mutableData

    private val mutableWebViewUrl = SingleLiveEvent<String>()
    val webViewUrl: LiveData<String> = mutableWebViewUrl

    private val mutableEvent = SingleLiveEvent<String>()
    val event: LiveData<String> = mutableEvent

    /**
     * 生成時の処理
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // タイトルの初期表示とWebViewへのページ読み込み
        mutableData.value = medicalInterview.clinicName
        loadWebViewUrl()
        // Set after the load is started. Because the flag lives in SavedStateHandle, a ViewModel
        // recreated from saved state starts with true.
        isRestore.value = true
    }

    /**
     * 自動問診情報のゲッター
     */
    fun getMedicalInterview() : MedicalInterviewParams {
        return medicalInterview
    }

    /**
     * WebViewで表示するURLを生成する
     */
    fun loadWebViewUrl() {
        viewModelScope.launch(coroutineContext) {
            //自動問診用トークンの取得
            val token = if (isRestore.value != true) {
                medicalInterview.webViewToken
            } else {
                // When the flag is already true, a fresh token is fetched from the repository
                // instead of reusing the token from the parameters.
                webViewUserAuthModel.fetchWebViewUserAuth().token
            }

            //ページURLにトークンをセットしてロード
            val uriBuilder =
                Uri.parse("https://appointment.clinic.example/webview/medical_interview/").buildUpon()
            // appendPath adds clinicId as one encoded segment, so clinicId "12" yields
            // ".../medical_interview/12?token=…&mode=…".
            uriBuilder.appendPath(medicalInterview.clinicId)
            uriBuilder.appendQueryParameter("token", token)
            uriBuilder.appendQueryParameter("mode", medicalInterview.medicalInterviewMode.mode)

            when (medicalInterview.medicalInterviewMode) {
                // Only these two modes add reservation_id and patient_id. Every other mode gets
                // just token and mode.
                MedicalInterviewModeEnum.ReservationCompletion, MedicalInterviewModeEnum.ReservationDetail -> {
                    uriBuilder.appendQueryParameter("reservation_id", medicalInterview.reservationId)
                    uriBuilder.appendQueryParameter("patient_id", medicalInterview.patientId)
                }
                else -> {}
            }

            // Set inside the coroutine, so observers receive the URL only after the token step has
            // finished.
            mutableWebViewUrl.value = uriBuilder.build().toString()
        }
    }

    // SavedStateHandleのキー
    companion object {
        const val KEY_MEDICAL_INTERVIEW = "KEY_MEDICAL_INTERVIEW"
        const val KEY_IS_RESTORE = "KEY_IS_RESTORE"
    }
}
