/*
 * Lists favourite clinics where an interview can be answered without a reservation and whose
 * interview sheet is published. Tapping a clinic asks the screen to show the cautions through a
 * callback. When the user agrees, a web view token is fetched and the interview parameters are
 * emitted so the screen opens a new interview.
 */
package interview

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.clinic.ui.ClinicSearchItem
import app.interview.model.MedicalInterviewParams
import app.repository.TopRepository
import app.repository.WebViewAuthRepository
import callback.BooleanConsumer
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AcceptDateState
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.MedicalInterviewModeEnum
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * 問診を回答する医療機関の選択画面の ViewModel。
 * 予約なしで問診に回答できる、公開中の問診票がある医療機関を並べる。医療機関を選ぶと注意事項を
 * 確認してから、その医療機関の問診を新規に開く
 */
@HiltViewModel
class MedicalInterviewClinicSelectViewModel @Inject constructor(
    topModel: TopRepository,
    private val webViewUserAuthModel: WebViewAuthRepository
) : BaseViewModel(), ClinicSearchItem.ClinicSearchActions {

    /** 一覧の医療機関（空の時は空の案内を出す） */
    val acceptDateState = AcceptDateState<ClinicSearchItem>()

    /**
     * asLiveData collects the repository flow only while clinics has an active observer, so
     * acceptDateState is filled only while the screen observes clinics; every new list, even an
     * empty one, replaces its contents.
     */
    val clinics: LiveData<List<ClinicSearchItem>> = topModel.observeFavoriteClinics().asLiveData().map { favoriteClinics ->
        favoriteClinics
            .filter { it.medicalInterviewAnswerableWithoutReservation && it.publishedMedicalInterviewSheetExists }
            .map { ClinicSearchItem(this, clinicId = it.id, name = it.clinicName, tel = it.tel) }
            .also { acceptDateState.setItems(it) }
    }

    /** 注意事項の確認を求める。答えを受け取る */
    private val cautionRequestSource = SingleLiveEvent<BooleanConsumer>()
    val cautionRequest: LiveData<BooleanConsumer> = cautionRequestSource

    /** 問診画面を開く */
    private val medicalInterviewParamsSource = SingleLiveEvent<MedicalInterviewParams>()
    val medicalInterviewParams: LiveData<MedicalInterviewParams> = medicalInterviewParamsSource

    override fun onSubmit(clinicId: String?, name: String, tel: String, address: String) {
        // Items without a clinic id do nothing; address is not used.
        val id = clinicId ?: return
        // The screen calls the consumer with the user's answer; false ends here.
        cautionRequestSource.value = BooleanConsumer { agreed ->
            if (agreed) openMedicalInterview(id, name)
        }
    }

    private fun openMedicalInterview(clinicId: String, clinicName: String) {
        viewModelScope.launch(coroutineContext) {
            // A new token is fetched for every opening; if fetching throws, no parameters are
            // emitted.
            val token = webViewUserAuthModel.fetchWebViewUserAuth().token
            medicalInterviewParamsSource.value = MedicalInterviewParams(
                clinicId = clinicId,
                clinicName = clinicName,
                webViewToken = token,
                medicalInterviewMode = MedicalInterviewModeEnum.NewMedicalInterview
            )
        }
    }

    /** 閉じる */
    fun onActionClick() {
        mutableEvents.value = Signal
    }
}
