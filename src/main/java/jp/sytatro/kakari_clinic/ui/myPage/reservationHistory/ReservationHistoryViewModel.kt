/*
 * Drives a reservation-history screen. It loads the patient list once at creation. On each start
 * or reload it syncs the history, then re-observes the stored reservations filtered by the
 * selected patient. Each post to patientsTrigger makes switchMap subscribe again to the model's
 * flow, using the patient id current at that moment, and wraps each detail in a
 * ReservationViewModel that gets this object as its actions. Choosing a patient and asking to
 * cancel both reach the UI as one-shot events.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import callback.IndexSelectedCallback
import data.SingleLiveEvent
import app.clinic.ui.ReservationViewModel
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail
import mapper.toPatientList
import mapper.toReservationDetailList
import model.ReservationHistoryModel
import util.requireValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class ReservationHistoryViewModel(
    private val reservationHistoryModel: ReservationHistoryModel
) : BaseViewModel(), ReservationViewModel.ReservationActions {
    init {
        // Only the first emission of observePatients is taken, so patients stored later don't show
        // until a new view model is created.
        viewModelScope.launch(coroutineContext) {
            requestPatients()
        }
    }

    /**
     * Carries no data; each post rebuilds the reservation source below.
     */
    private val patientsTrigger = MutableLiveData<Unit>()

    private val patientNameListLive = MutableLiveData<List<Pair<String?, String>>>()
    private val patientNameList: LiveData<List<Pair<String?, String>>> = patientNameListLive

    // a null id stands for all patients
    private val selectedPatient = MutableLiveData<Pair<String?, String>>(null to "すべて")

    private val showSelectPatientEvent = SingleLiveEvent<ShowSelectPatientDialogEvent>()
    private val showSelectPatientEventLive: LiveData<ShowSelectPatientDialogEvent> = showSelectPatientEvent

    private val reservationDetailEvent = SingleLiveEvent<String>()
    private val reservationDetailEventLive: LiveData<String> = reservationDetailEvent

    /**
     * Doesn't cancel anything itself; it hands the reservation id to whoever observes the detail
     * event.
     */
    override fun requestCancel(reservationHistory: ReservationDetail) {
        reservationDetailEvent.postValue(reservationHistory.id)
    }

    private val patientsLiveData =
        patientsTrigger.switchMap {
            // The selected id is read when the trigger fires, so a null id asks the model for
            // every patient's reservations.
            liveData(coroutineContext) {
                emitSource(reservationHistoryModel.observeReservationDetail(selectedPatient.requireValue().first).map { list ->
                    list.toReservationDetailList().map { ReservationViewModel(this@ReservationHistoryViewModel, it) }
                }.asLiveData())
            }
        }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        viewModelScope.launch {
            requestReservations()
        }
    }

    fun getPatientsLiveData() = patientsLiveData

    fun getReservationDetailEvent() = reservationDetailEventLive

    fun getShowSelectPatientEvent() = showSelectPatientEventLive

    fun getSelectedPatient() = selectedPatient

    fun reloadReservations() {
        viewModelScope.launch(coroutineContext) {
            requestReservations()
        }
    }

    private suspend fun requestReservations() {
        try {
            reservationHistoryModel.syncReservationHistory()
        } catch (e: Exception) {
            // a failed sync is ignored; the stored reservations are shown
        }
        // Posted after the sync returns or fails, so observation restarts once new data is stored.
        patientsTrigger.postValue(Unit)
    }

    private suspend fun requestPatients() {
        val patientList = mutableListOf<Pair<String?, String>>()
        // Index 0 matches the initial selectedPatient, so on first open the dialog marks "すべて".
        patientList.add(null to "すべて")
        reservationHistoryModel.observePatients().first().toPatientList().map {
            it.id to it.name
        }.let {
            patientList.addAll(it)
        }
        patientNameListLive.postValue(patientList)
    }

    fun showSelectPatientDialog() {
        // current selected
        val currentIndex = patientNameList.requireValue().indexOfFirst {
            // Gives -1 if the selected id no longer appears in the list.
            it.first == selectedPatient.requireValue().first
        }
        val nameList = patientNameList.requireValue().map { it.second }

        showSelectPatientEvent.postValue(
            ShowSelectPatientDialogEvent(
                currentIndex,
                nameList
            ) { id ->
                selectedPatient.postValue(patientNameList.requireValue()[id])
                reloadReservations()
            })
    }

    data class ShowSelectPatientDialogEvent(
        val selectedPatientIndex: Int,
        val patientNameList: List<String>,
        val result: IndexSelectedCallback
    )
}
