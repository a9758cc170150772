/*
 * Holds the state for the prescription history screen: a patient list loaded once when the view
 * model is built, the current patient filter, and the prescription rows. showSortDialog emits a
 * one-shot event listing "all" followed by each patient. The dialog's callback updates the filter
 * and reloads the rows. Each row gets this view model as its actions, so tapping a row emits a
 * one-shot slug event.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import callbacks.Consumer
import kotlinx.coroutines.launch
import extensions.requireValue
import app.clinic.ui.PrescriptionViewModel
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import livedata.AcceptDateState
import livedata.SingleLiveEvent
import app.repository.PrescriptionHistoryRepository

class PrescriptionHistoryViewModel(
    savedState: SavedStateHandle,
    private val prescriptionHistoryModel: PrescriptionHistoryRepository
) : BaseViewModel(), PrescriptionViewModel.PrescriptionActions {

    private val sortLabelAll = savedState.get<String>(KEY_SORT_LABEL_ALL) ?: ""

    val historyList = AcceptDateState<PrescriptionViewModel>()
    private val patients = AcceptDateState<Patient>()
    /**
     * First is the patient id passed to the repository, null for "all". Second is the label, which
     * showSortDialog compares against patient names to find the preselected entry.
     */
    val selectedPatient = MutableLiveData<Pair<String?, String>>(null to sortLabelAll)

    init {
        loadPatients()
    }

    private val _sortDialogEvent = SingleLiveEvent<ShowSortSelectDialogEvent>()
    val sortDialogEvent: LiveData<ShowSortSelectDialogEvent> = _sortDialogEvent

    private val _openPrescriptionEvent = SingleLiveEvent<String>()
    val openPrescriptionEvent: LiveData<String> = _openPrescriptionEvent

    private fun loadPatients() {
        viewModelScope.launch(launchContext()) {
            patients.setItems(prescriptionHistoryModel.fetchPrescriptionHistories())
        }
    }

    fun loadPrescriptions() {
        viewModelScope.launch(launchContext()) {
            // Reads the filter when the coroutine runs, so a reload picks up the value just set by
            // onSortSelected.
            val patientId = selectedPatient.requireValue().first
            val data = prescriptionHistoryModel.fetchPrescriptionHistoriesByPatient(patientId)
            historyList.setItems(
                data.prescriptions.map { history ->
                    PrescriptionViewModel(
                        this@PrescriptionHistoryViewModel,
                        history.prescriptionSlug,
                        history.pharmacyName,
                        history.sentAt
                    )
                }
            )
        }
    }

    private fun onSortSelected(sortList: List<String>, position: Int) {
        // Position 0 is the "all" entry; the others map to patients shifted by one
        if (position == 0) {
            // For example, with patients [A, B], position 2 stores B's id with label "B", while
            // position 0 stores null.
            selectedPatient.setValue(null to sortList[position])
        } else {
            selectedPatient.setValue(
                patients[position - 1].id to sortList[position]
            )
        }
        loadPrescriptions()
    }

    fun showSortDialog() {
        // Nothing is emitted while the patients have not loaded yet or the list is empty.
        if (!patients.isEmpty()) {
            val sortList = mutableListOf(sortLabelAll)
            var selectedIndex = 0

            sortList.addAll(
                patients.mapIndexed { index, patient ->
                    val i = index + 1
                    // Matching is by name, so when several patients share the selected name, the
                    // last one gets preselected.
                    if (selectedPatient.requireValue().second == patient.name) {
                        selectedIndex = i
                    }
                    patient.name
                }
            )

            _sortDialogEvent.setValue(
                ShowSortSelectDialogEvent(
                    selectedIndex,
                    sortList
                ) { position ->
                    onSortSelected(sortList, position)
                }
            )
        }
    }

    override fun openPrescription(prescriptionSlug: String) {
        _openPrescriptionEvent.setValue(prescriptionSlug)
    }

    /**
     * Reloads only when the list is empty, so coming back to the screen keeps the loaded rows. A
     * filter change reloads through onSortSelected instead.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (historyList.isEmpty()) {
            loadPrescriptions()
        }
    }

    data class ShowSortSelectDialogEvent(
        val position: Int,
        val patientList: List<String>,
        val result: Consumer<Int>
    )

    companion object {
        const val KEY_SORT_LABEL_ALL = "KEY_SORT_LABEL_ALL"
    }
}
