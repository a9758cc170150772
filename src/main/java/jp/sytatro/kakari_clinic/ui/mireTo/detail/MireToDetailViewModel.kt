/*
 * Drives a prescription detail screen that collects a pharmacy, an accept date, per-patient body
 * weights, a phone number, a generic-medicine preference and a comment, then sends them to
 * PrescriptionRepository. Most inputs live in SavedStateHandle LiveData, so they outlive process
 * recreation. The view talks to it by observing the private SingleLiveEvent fields through
 * read-only LiveData, and dialogs report back through the Consumer callbacks carried in those
 * events. onCreate builds the patient rows from the saved prescriptions, and
 * buildPrescriptionsParam later reads every input back when sendPrescriptions runs.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.detail

import android.net.Uri
import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import callback.Consumer
import data.AcceptDateState
import data.SingleLiveEvent
import event.EventBusHolder
import event.ViewEvent
import jp.sytatro.kakari_clinic.enums.GenericChemicalTypeEnum
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.base.Errors
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionPatientParam
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionsParam
import kotlinx.coroutines.launch
import app.clinic.ui.PatientInfoViewModel
import app.prescription.PatientPrescriptions
import app.prescription.SelectedAcceptDate
import app.prescription.SelectedPharmacy
import app.repository.PrescriptionRepository

/**
 * Also acts as the delegate for each PatientInfoViewModel row, which calls saveWeight on it.
 */
class MireToDetailViewModel(
    savedState: SavedStateHandle,
    private val mireToModel: PrescriptionRepository
) : BaseViewModel(), PatientInfoViewModel.PatientInfoActions {

    /**
     * Stored in saved state, so loadPatientDefaults runs once per saved screen state rather than
     * on every onCreate, and does not overwrite a phone number or preference the user has already
     * edited.
     */
    private val initialized = savedState.getLiveData("KEY_INITIALIZED", false)
    val selectedPharmacy = savedState.getLiveData<SelectedPharmacy>("KEY_SELECTED_PHARMACY")
    val selectedAcceptDate = savedState.getLiveData<SelectedAcceptDate>("KEY_SELECTED_ACCEPT_DATE")
    private val patientPrescriptions = savedState.getLiveData<PatientPrescriptions>("KEY_PATIENT_PRESCRIPTIONS")

    val patients = AcceptDateState<PatientInfoViewModel>()

    /**
     * True when at least one patient row is a child, set in onCreate.
     */
    val hasSelectedPatient = MutableLiveData<Boolean>()

    private val tel = savedState.getLiveData("KEY_TEL", "")
    val tel2: MutableLiveData<String> get() = tel

    val comment = savedState.getLiveData("KEY_COMMENT", "")

    val genericChemicals = savedState.getLiveData("KEY_GENERIC_CHEMICALS", GenericChemicalTypeEnum.Yes)

    val acceptDateSelected = MediatorLiveData<Boolean>()

    /**
     * Maps patient id to the weight the user typed, and takes precedence over the patient's own
     * weight in buildPrescriptionsParam.
     */
    private val inputWeights = savedState.getLiveData<MutableMap<String, String>>("KEY_INPUT_WEIGHTS", mutableMapOf())

    private val moveToAcceptDateSelectEvent = SingleLiveEvent<MoveToAcceptDateSelectEvent>()
    val moveToAcceptDateSelectLiveData: LiveData<MoveToAcceptDateSelectEvent> = moveToAcceptDateSelectEvent
    data class MoveToAcceptDateSelectEvent(val pharmacySlug: String, val selectedAcceptDate: String?, val selectedAcceptTime: String?)

    private val showTelNumberEditDialogEvent = SingleLiveEvent<ShowTelNumberEditDialogEvent>()
    val showTelNumberEditDialogLiveData: LiveData<ShowTelNumberEditDialogEvent> = showTelNumberEditDialogEvent
    data class ShowTelNumberEditDialogEvent(val tel: String, val result: Consumer<String?>)

    private val showGenericChemicalsDialogEvent = SingleLiveEvent<ShowGenericChemicalsDialogEvent>()
    val showGenericChemicalsDialogLiveData: LiveData<ShowGenericChemicalsDialogEvent> = showGenericChemicalsDialogEvent
    data class ShowGenericChemicalsDialogEvent(val list: List<String>, val selectedPosition: Int, val result: Consumer<Int>)

    private val showAcceptDateSelectEvent = SingleLiveEvent<Signal>()
    val showAcceptDateSelectLiveData: LiveData<Signal> = showAcceptDateSelectEvent

    private val showBodyWeightEditDialogEvent = SingleLiveEvent<ShowBodyWeightEditDialogEvent>()
    val showBodyWeightEditDialogLiveData: LiveData<ShowBodyWeightEditDialogEvent> = showBodyWeightEditDialogEvent
    data class ShowBodyWeightEditDialogEvent(val weight: String, val result: Consumer<String?>)

    private val showCompletedEvent = SingleLiveEvent<Signal>()
    val showCompletedLiveData: LiveData<Signal> = showCompletedEvent

    private val clearAcceptDateEvent = SingleLiveEvent<Signal>()
    val clearAcceptDateLiveData: LiveData<Signal> = clearAcceptDateEvent

    private val sendSuccessEvent = SingleLiveEvent<String>()
    val sendSuccessLiveData: LiveData<String> = sendSuccessEvent

    // The names the layout (MireToDetailBinding) binds to.
    val sendEnabled get() = acceptDateSelected
    val sectionHidden get() = hasSelectedPatient
    val headerValue get() = tel2
    val genericChemicalType get() = genericChemicals
    /**
     * onEditClick and onCopyClick both end in emitMoveToAcceptDateSelect, so they emit the same
     * event.
     */
    fun onEditClick() = onMoveToAcceptDateSelect()
    fun onCopyClick() = onAcceptDateChanged()
    fun onAddClick() = showTelNumberEditDialog()
    fun onDeleteClick() = showGenericChemicalsDialog()
    fun onTitleClick() = onShowAcceptDateSelect()
    fun onSaveClick() = sendPrescriptions()
    fun onNoticeClick() = onShowCompleted()

    init {
        // Starts from the current selection. It then changes whenever selectedAcceptDate emits a
        // value, including null after clearAcceptDate.
        updateAcceptDateSelected(selectedAcceptDate.value)
        acceptDateSelected.addSource(selectedAcceptDate, ::updateAcceptDateSelected)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Rebuilt on every onCreate from patientPrescriptions, so patientPrescriptions must
        // already hold a value when the lifecycle starts.
        patients.setAll(buildPatientPrescriptions())

        hasSelectedPatient.value = patients.firstOrNull { it.isChild } != null

        if (initialized.value != true) {
            loadPatientDefaults()
            initialized.value = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The check runs on every resume, and TopPromptEvent is emitted only when
        // isOlderThanOneHour returns true.
        viewModelScope.launch(coroutineContext) {
            if (!mireToModel.isOlderThanOneHour()) return@launch

            EventBusHolder.instance.emit(ViewEvent.TopPromptEvent)
        }
    }

    override fun saveWeight(patientId: String, weight: String, result: Consumer<String?>) {
        // Wraps the caller's Consumer so the dialog's answer is stored in inputWeights before it
        // is passed on to the row.
        showBodyWeightEditDialogEvent.value = ShowBodyWeightEditDialogEvent(weight, result = Consumer<String?> { value ->
            saveInputWeight(patientId, result, value)
        })
    }

    private fun saveInputWeight(patientId: String, result: Consumer<String?>, value: String?) {
        // Writes into the existing map without setting a new value, so observers of inputWeights
        // are not notified. A null answer is stored as "", and because "" is not null it then
        // replaces the patient's own weight when the request is built.
        inputWeights.requireValue()[patientId] = value ?: ""
        result.accept(value)
    }

    fun setSelectedAcceptDate(selectedAcceptDate: SelectedAcceptDate) {
        this.selectedAcceptDate.value = selectedAcceptDate
    }

    fun onMoveToAcceptDateSelect() {
        emitMoveToAcceptDateSelect()
    }

    fun onAcceptDateChanged() {
        emitMoveToAcceptDateSelect()
    }

    fun onShowAcceptDateSelect() {
        showAcceptDateSelectEvent.value = Signal
    }

    fun showGenericChemicalsDialog() {
        val list = GenericChemicalTypeEnum.toList()
        var selectedPosition = 0
        // Kotlin evaluates arguments left to right, so mapIndexed runs and sets selectedPosition
        // before selectedPosition is read. For example, if the current type sits at index 1 of
        // toList, the dialog opens at 1. If none matches, it stays 0.
        showGenericChemicalsDialogEvent.value = ShowGenericChemicalsDialogEvent(
            list
                .mapIndexed { index, genericChemicalTypeEnum ->
                    if (genericChemicals.requireValue() == genericChemicalTypeEnum) selectedPosition = index
                    genericChemicalTypeEnum.label
                },
            selectedPosition,
            result = Consumer<Int> { value ->
                selectGenericChemical(list, value)
            }
        )
    }

    private fun selectGenericChemical(list: List<GenericChemicalTypeEnum>, value: Int) {
        // value is used directly as an index into the same list the labels were built from.
        genericChemicals.value = list[value]
    }

    fun onShowCompleted() {
        showCompletedEvent.value = Signal
    }

    fun sendPrescriptions() {
        viewModelScope.launch(coroutineContext) {
            try {
                mireToModel.savePrescriptions(buildPrescriptionsParam())

                // Success is reported with the selected pharmacy's display name.
                sendSuccessEvent.value = selectedPharmacy.requireValue().displayName
            } catch (e: ApiException.ServerException) {
                // An error on the accept date clears the selection and asks the user to pick one again
                if (e.errors?.errors?.keys?.any { it == "preferredAcceptOn" } == true) {
                    // The selection is cleared before the rethrow, so acceptDateSelected turns
                    // false and the view gets clearAcceptDateEvent.
                    clearAcceptDate()

                    // Copies the server's error map and replaces only the preferredAcceptOn
                    // messages with one fixed message, keeping the other keys as the server sent
                    // them.
                    val errors = e.errors.errors.toMutableMap()
                    errors["preferredAcceptOn"] = listOf("お受け取り日時を指定してください。")
                    throw ApiException.ServerException(Errors(false, errors))
                }
                throw e
            }
        }
    }

    private fun clearAcceptDate() {
        selectedAcceptDate.value = null
        clearAcceptDateEvent.value = Signal
    }

    fun showTelNumberEditDialog() {
        // Hyphens are stripped for the dialog, e.g. "03-1234-5678" becomes "0312345678". The
        // stored value keeps whatever form the dialog returns.
        val tel = this.tel.requireValue().replace("-", "")
        val result = Consumer<String?> { value ->
            updateTel(value)
        }

        showTelNumberEditDialogEvent.value = ShowTelNumberEditDialogEvent(tel, result)
    }

    private fun updateTel(value: String?) {
        // A null answer leaves the stored number unchanged.
        if (value == null) return
        tel.value = value
    }

    private fun loadPatientDefaults() {
        viewModelScope.launch(coroutineContext) {
            // Each default is applied only when the repository returns a non-null value. Otherwise
            // the saved-state defaults ("" and Yes) remain.
            val status = mireToModel.loadPharmacyStatus()
            status?.tel?.let {
                tel.value = it
            }
            mireToModel.loadPreferredGenericType()?.let {
                genericChemicals.value = it
            }
        }
    }

    private fun emitMoveToAcceptDateSelect() {
        // The event needs a selected pharmacy. The date and time are null when nothing has been
        // chosen yet.
        moveToAcceptDateSelectEvent.value = MoveToAcceptDateSelectEvent(
            pharmacySlug = selectedPharmacy.requireValue().pharmacySlug,
            selectedAcceptDate = selectedAcceptDate.value?.acceptDate,
            selectedAcceptTime = selectedAcceptDate.value?.acceptTime
        )
    }

    private fun buildPatientPrescriptions(): List<PatientInfoViewModel> {
        // Each stored uri string is parsed back into a Uri, and each row gets this view model as
        // its delegate.
        return patientPrescriptions.requireValue().list.map {
            PatientInfoViewModel(
                delegate = this,
                patient = it.patient,
                uriList = it.uris.map(Uri::parse)
            )
        }
    }

    private fun buildPrescriptionsParam() = PrescriptionsParam(
        prescriptionPatients = patients.map {
            PrescriptionPatientParam(
                patientId = it.patient.id,
                weight = inputWeights.requireValue()[it.patient.id] ?: it.patient.weight,
                uris = it.uriList,
                under15 = it.isChild
            )
        },
        pharmacySlug = selectedPharmacy.requireValue().pharmacySlug,
        preferredAcceptOn = selectedAcceptDate.requireValue().acceptDate,
        preferredAcceptTime = selectedAcceptDate.requireValue().acceptTime,
        preferGenericMedicine = genericChemicals.requireValue().code,
        comment = comment.requireValue(),
        tel = tel.requireValue()
    )

    private fun updateAcceptDateSelected(acceptDate: SelectedAcceptDate?) {
        // Reads selectedAcceptDate.value instead of the parameter, giving the same result from
        // init and from the mediator source: true once a date is set, false after clearAcceptDate.
        acceptDateSelected.value = selectedAcceptDate.value != null
    }

    companion object
}
