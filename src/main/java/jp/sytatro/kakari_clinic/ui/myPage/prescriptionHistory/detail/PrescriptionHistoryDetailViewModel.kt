/*
 * Loads one prescription history detail by slug and exposes it to data binding as live data, with
 * dates reformatted for display and a resend flag derived from the status. fetchDetail runs on
 * each lifecycle start and on pull-to-refresh. The tap handlers read the last loaded detail, so
 * they depend on a fetch having finished. User actions leave as SingleLiveEvent values that the
 * activity observes. Each patient row gets this view model as its actions, so row taps come back
 * through openMessage.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory.detail

import adapters.CalendarFormatter
import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import base.ScopedViewModel
import app.clinic.ui.PatientMessageViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import data.AcceptDateState
import data.SingleLiveEvent
import javax.inject.Inject
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionHistoryDetail
import jp.sytatro.kakari_clinic.enums.PrescriptionHistoryStatusEnum
import kotlinx.coroutines.launch
import app.repository.PrescriptionHistoryRepository

@HiltViewModel
class PrescriptionHistoryDetailViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val prescriptionHistoryModel: PrescriptionHistoryRepository,
) : ScopedViewModel(), PatientMessageViewModel.PatientMessageActions {

    companion object {
        const val KEY_PRESCRIPTION_SLUG = "KEY_PRESCRIPTION_SLUG"
    }

    /**
     * Read once at construction; the same slug is used for every fetch, including refreshes.
     */
    private val slug = savedState.get<String>(KEY_PRESCRIPTION_SLUG)!!

    // 処方履歴詳細
    val detailLiveData = MutableLiveData<PrescriptionHistoryDetail>()

    // 処方履歴詳細日時
    val currentTimeLiveData = MutableLiveData<String>()

    /**
     * Set from the status in fetchDetail and stays unset until the first fetch succeeds.
     */
    val canResendLiveData = MutableLiveData<Boolean>()

    // お薬お渡し希望日 (yyyy/M/d)
    val preferredAcceptOnLiveData = MutableLiveData<String>()

    // 患者一覧
    val patients = AcceptDateState<PatientMessageViewModel>()

    ////////////////////////////////////////////////////////////// Refresh
    private val _refreshEvents = SingleLiveEvent<ScopedViewModel.Signal>()
    val refreshEvents: LiveData<ScopedViewModel.Signal>
        get() = _refreshEvents

    fun reload() {
        fetchDetail()
    }

    ////////////////////////////////////////////////////////////// Top
    private val _toTopEvents = SingleLiveEvent<ScopedViewModel.Signal>()
    val toTopEvents: LiveData<ScopedViewModel.Signal>
        get() = _toTopEvents

    fun onTopClicked() {
        _toTopEvents.value = ScopedViewModel.Signal
    }

    ////////////////////////////////////////////////////////////// Call
    private val _callEvents = SingleLiveEvent<String>()
    val callEvents: LiveData<String>
        get() = _callEvents

    /**
     * Uses the detail from the last successful fetch, so it only works once fetchDetail has filled
     * detailLiveData.
     */
    fun onTelClicked() {
        _callEvents.value = detailLiveData.requireValue().pharmacy.tel
    }

    ////////////////////////////////////////////////////////////// Map
    data class ShowMapEvent(val latitude: String?, val longitude: String?, val name: String)

    private val _mapEvents = SingleLiveEvent<ShowMapEvent>()
    val mapEvents: LiveData<ShowMapEvent>
        get() = _mapEvents

    fun onMapClicked() {
        val pharmacy = detailLiveData.requireValue().pharmacy
        // Latitude and longitude stay nullable and are passed through unchanged to the activity's
        // map dialog.
        _mapEvents.value = ShowMapEvent(pharmacy.latitude, pharmacy.longitude, pharmacy.name)
    }

    ////////////////////////////////////////////////////////////// Pharmacy
    private val _pharmacyEvents = SingleLiveEvent<ScopedViewModel.Signal>()
    val pharmacyEvents: LiveData<ScopedViewModel.Signal>
        get() = _pharmacyEvents

    fun onPharmacyClicked() {
        _pharmacyEvents.value = ScopedViewModel.Signal
    }

    ////////////////////////////////////////////////////////////// WebView
    private val _webUrlEvents = SingleLiveEvent<String>()
    val webUrlEvents: LiveData<String>
        get() = _webUrlEvents

    // URLがあればWebViewへ、なければダイアログを表示する
    override fun openMessage(uri: String?) {
        if (uri != null) {
            // The activity joins this to the base URL's scheme and host, so the value is expected
            // to be a relative path.
            _webUrlEvents.value = uri
        } else {
            _dialogEvents.value = ScopedViewModel.Signal
        }
    }

    ////////////////////////////////////////////////////////////// Dialog
    private val _dialogEvents = SingleLiveEvent<ScopedViewModel.Signal>()
    val dialogEvents: LiveData<ScopedViewModel.Signal>
        get() = _dialogEvents

    ////////////////////////////////////////////////////////////// Refresh
    fun onRefresh() {
        // Emitted before reload starts, so the activity stops the spinner immediately rather than
        // after the fetch returns.
        _refreshEvents.value = ScopedViewModel.Signal
        reload()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Runs on every start of the activity, because the activity registers this view model as a
        // lifecycle observer in onCreate.
        fetchDetail()
    }

    private fun fetchDetail() {
        // Every assignment below runs only after the fetch returns. If the fetch throws, the
        // exception goes to exceptionHandler and all live data keep their previous values.
        viewModelScope.launch(exceptionHandler) {
            val prescriptionHistioryDetail = prescriptionHistoryModel.fetchPrescriptionHistoryDetail(slug)
            detailLiveData.value = prescriptionHistioryDetail
            // Turns an ISO timestamp with a zone offset into year/month/day hour:minute without
            // zero padding, so month 03 and hour 09 show as 3 and 9.
            currentTimeLiveData.value = CalendarFormatter.format(prescriptionHistioryDetail.currentTime, "yyyy-MM-dd'T'HH:mm:ssZZZZZ", "yyyy/M/d H:mm")
            preferredAcceptOnLiveData.value = CalendarFormatter.format(prescriptionHistioryDetail.preferredAcceptOn, "yyyy-MM-dd", "yyyy/M/d")
            // The when has no else branch, so a status added to the enum fails compilation here
            // until it is placed in one group.
            canResendLiveData.value = when (prescriptionHistioryDetail.status) {
                PrescriptionHistoryStatusEnum.Sent,
                PrescriptionHistoryStatusEnum.Confirmed,
                PrescriptionHistoryStatusEnum.Prescripting,
                PrescriptionHistoryStatusEnum.Waiting,
                -> true
                PrescriptionHistoryStatusEnum.Completed,
                PrescriptionHistoryStatusEnum.Rejected,
                PrescriptionHistoryStatusEnum.Resend,
                -> false
            }
            // Each row gets this view model as its actions, so a clinic tap lands in
            // openMessage.
            patients.setPatients(prescriptionHistioryDetail.patients.map { patient ->
                PatientMessageViewModel(this@PrescriptionHistoryDetailViewModel, patient.imagePageUrl, patient.patientName, patient.weight)
            })
        }
    }
}
