/*
 * ViewModel for a form that edits or deletes an existing patient. Each input is a LiveData backed
 * by the SavedStateHandle, and the first onCreate fills the inputs from the Patient. The valid
 * mediator recomputes whenever an input changes. The request methods post one-shot events that the
 * view observes to open dialogs or close. updatePatient and deletePatient call the repository in
 * viewModelScope and post a SaveAction when the call succeeds. The saved state must hold
 * KEY_PATIENT before construction.
 */
package jp.sytatro.kakari_clinic.ui.myPage.user

import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import java.util.Calendar
import java.util.GregorianCalendar
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum
import jp.sytatro.kakari_clinic.enums.SexTypeEnum
import jp.sytatro.kakari_clinic.model.base.ApiException
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import kotlinx.coroutines.launch
import app.repository.AccountRepository

class PatientEditViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository
) : BaseViewModel() {

    /**
     * Posted through patientActionEvent only after the repository call returns normally, so the
     * view knows which operation finished.
     */
    enum class SaveAction { UPDATE, DELETE }

    // Patient
    val patient: Patient = savedState.get<Patient>("KEY_PATIENT")!!

    // ユーザー名（姓：漢字）
    val lastName: MutableLiveData<String> = savedState.getLiveData("KEY_LAST_NAME")

    // ユーザー名（名：漢字）
    val firstName: MutableLiveData<String> = savedState.getLiveData("KEY_FIRST_NAME")

    // ユーザー名（姓：カナ）
    val lastNameKana: MutableLiveData<String> = savedState.getLiveData("KEY_LAST_NAME_KANA")

    // ユーザー名（名：カナ）
    val firstNameKana: MutableLiveData<String> = savedState.getLiveData("KEY_FIRST_NAME_KANA")

    // 続柄
    val relationship: MutableLiveData<RelationshipTypeEnum> = savedState.getLiveData("KEY_RELATION_SHIP")

    // 性別
    val sexCode: MutableLiveData<SexTypeEnum> =
        savedState.getLiveData("KEY_SEX_CODE")

    // 生年月日
    val birthOn: MutableLiveData<Triple<Int, Int, Int>> =
        savedState.getLiveData("KEY_BIRTH_ON")

    // 電話番号
    val tel: MutableLiveData<String> = savedState.getLiveData("KEY_TEL")

    /**
     * Starts as false and is assigned in init. A MediatorLiveData only observes its sources while
     * it has an active observer, so it stays stale when nothing observes it.
     */
    val valid: MediatorLiveData<Boolean>

    /**
     * Kept in saved state so populateFromPatient runs once, even after recreation, and does not
     * overwrite the user's edits.
     */
    private val initialized: MutableLiveData<Boolean> =
        savedState.getLiveData("KEY_INITIALIZED", false)

    private val relationshipSelectEvent: SingleLiveEvent<SelectRadioButtonDialogEvent> = SingleLiveEvent()

    val relationshipSelectEventView: LiveData<SelectRadioButtonDialogEvent> get() = relationshipSelectEvent

    private val sexSelectEvent: SingleLiveEvent<SelectRadioButtonDialogEvent> = SingleLiveEvent()

    val sexSelectEventView: LiveData<SelectRadioButtonDialogEvent> get() = sexSelectEvent

    private val birthOnDialogEvent: SingleLiveEvent<Triple<Int, Int, Int>> = SingleLiveEvent()

    val birthOnDialogEventView: LiveData<Triple<Int, Int, Int>> get() = birthOnDialogEvent

    /**
     * Holds tel with hyphens removed, or null when tel is null.
     */
    private val telDigits: SingleLiveEvent<String?> = SingleLiveEvent()

    val telDigitsView: LiveData<String?> get() = telDigits

    private val closeEvent: SingleLiveEvent<Signal> = SingleLiveEvent()

    val closeEventView: LiveData<Signal> get() = closeEvent

    private val patientActionEvent: SingleLiveEvent<SaveAction> = SingleLiveEvent()

    val patientActionEventView: LiveData<SaveAction> get() = patientActionEvent

    private val deleteCompletedEvent: SingleLiveEvent<Signal> = SingleLiveEvent()

    val deleteCompletedEventView: LiveData<Signal> get() = deleteCompletedEvent

    init {
        // Re-evaluate the form validity whenever any input changes
        valid = MediatorLiveData<Boolean>().apply { value = false }.apply {
            // Each callback ignores the emitted value and re-reads every field, so the result
            // never depends on which input changed.
            addSource(lastName) { value = isFormValid() }
            addSource(firstName) { value = isFormValid() }
            addSource(lastNameKana) { value = isFormValid() }
            addSource(firstNameKana) { value = isFormValid() }
            addSource(sexCode) { value = isFormValid() }
            addSource(birthOn) { value = isFormValid() }
            addSource(relationship) { value = isFormValid() }
            addSource(tel) { value = isFormValid() }
        }
    }

    fun setBirthOn(value: Triple<Int, Int, Int>) {
        this.birthOn.setValue(value)
    }

    /**
     * The index is a position in the SELF-free list built by requestRelationshipSelect. For
     * example, 0 selects entries[1]. An index past the end throws IndexOutOfBoundsException.
     */
    fun selectRelationship(index: Int) {
        // SELF is not offered in the dialog, so the index is shifted by one
        val value = RelationshipTypeEnum.entries[index + 1]
        this.relationship.postValue(value)
    }

    fun selectSex(index: Int) {
        // There is no shift here, because requestSexSelect lists every entry.
        val value = SexTypeEnum.entries[index]
        this.sexCode.postValue(value)
    }

    fun setTel(value: String?) {
        this.tel.setValue(value)
    }

    /**
     * If the server error carries a "base" error, deleteCompletedEvent is posted instead of
     * DELETE, and the coroutine returns. Other ServerExceptions are rethrown out of the coroutine,
     * and other exception types are not caught here.
     */
    fun deletePatient() {
        errors.clear()
        viewModelScope.launch(launchContext) {
            try {
                myPageModel.deletePatient(patient.id)
            } catch (e: ApiException.ServerException) {
                if (e.hasError("base"))
                    deleteCompletedEvent.postValue(BaseViewModel.Signal)
                else
                    throw e
                return@launch
            }
            patientActionEvent.postValue(SaveAction.DELETE)
        }
    }

    fun requestBirthOnDialog() {
        // With no birth date set, the dialog opens at January 1 of the year thirty years before
        // the current one. For example, a current year of 2000 gives (1970, 1, 1).
        val value = this.birthOn.value ?: Triple(GregorianCalendar().get(Calendar.YEAR) - 30, 1, 1)
        this@PatientEditViewModel.birthOnDialogEvent.postValue(value)
    }

    fun requestClose() {
        this@PatientEditViewModel.closeEvent.postValue(BaseViewModel.Signal)
    }

    /**
     * selectIndex counts within the filtered list, which matches the +1 shift in
     * selectRelationship. It stays null when no relationship is set or the current one is SELF, so
     * no option is preselected.
     */
    fun requestRelationshipSelect() {
        val stringList = mutableListOf<String>()
        var selectIndex: Int? = null
        RelationshipTypeEnum.entries
            .filter { it != RelationshipTypeEnum.SELF }
            .forEachIndexed { index, radioButtonTypeEnum ->
                if (radioButtonTypeEnum == relationship.value) {
                    selectIndex = index
                }
                stringList.add(radioButtonTypeEnum.label)
            }
        relationshipSelectEvent.postValue(
            SelectRadioButtonDialogEvent(selectIndex, stringList)
        )
    }

    /**
     * This uses the full entry list, so indices line up with selectSex directly. selectIndex is
     * null when no sex is set.
     */
    fun requestSexSelect() {
        val stringList = mutableListOf<String>()
        var selectIndex: Int? = null
        SexTypeEnum.entries
            .forEachIndexed { index, sexTypeEnum ->
                if (sexTypeEnum == sexCode.value) {
                    selectIndex = index
                }
                stringList.add(sexTypeEnum.label)
            }
        sexSelectEvent.postValue(SelectRadioButtonDialogEvent(selectIndex, stringList))
    }

    fun updateTelDigits() {
        // For example, "090-1234-5678" becomes "09012345678".
        val digit = tel.value?.replace("-", "")
        this.telDigits.postValue(digit)
    }

    fun updatePatient() {
        // The null check runs before requireValue, and an invalid form returns silently.
        if (valid.value == null) {
            return
        }
        if (!valid.requireValue()) return

        // Inputs are read on the calling thread before launch. Validity guarantees these four are
        // non-blank, and trimming drops surrounding spaces before sending.
        val lastName = lastName.requireValue().trim()
        val firstName = firstName.requireValue().trim()
        val lastNameKana = lastNameKana.requireValue().trim()
        val firstNameKana = firstNameKana.requireValue().trim()

        val relationship: Int = relationship.requireValue().code
        val sexTypeCode: Int = sexCode.requireValue().code

        val birthOn: Triple<Int, Int, Int> = birthOn.requireValue()
        // Parts are not zero-padded, so (1990, 4, 5) becomes "1990-4-5". populateFromPatient's
        // split on "-" reads this form back.
        val formattedBirthOn = "${birthOn.first}-${birthOn.second}-${birthOn.third}"

        // tel may be null here, because isFormValid requires it only for SELF.
        val tel = tel.value

        errors.clear()
        viewModelScope.launch(launchContext) {
            val param = PatientParam(
                lastName,
                firstName,
                lastNameKana,
                firstNameKana,
                relationship,
                sexTypeCode,
                formattedBirthOn,
                tel,
            )
            // If this call throws, the UPDATE event is never posted.
            myPageModel.updatePatient(patient.id, param)
            patientActionEvent.postValue(SaveAction.UPDATE)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The flag comes from saved state, so recreating the view does not refill the fields.
        if (initialized.value != true) {
            populateFromPatient()
            initialized.setValue(true)
        }
    }

    private fun populateFromPatient() {
        lastName.setValue(patient.lastName)
        firstName.setValue(patient.firstName)
        lastNameKana.setValue(patient.lastNameKana)
        firstNameKana.setValue(patient.firstNameKana)
        relationship.setValue(patient.relationshipTypeEnum)
        sexCode.setValue(patient.sexCodeTypeEnum)
        // The date string needs three hyphen-separated integers. For example, "1990-04-05" becomes
        // (1990, 4, 5). A different shape throws.
        patient.birthOn.split("-").let {
            this.birthOn.setValue(Triple(it[0].toInt(), it[1].toInt(), it[2].toInt()))
        }
        tel.setValue(patient.tel)
    }

    private fun isFormValid(): Boolean {
        if (lastName.value.isNullOrBlank()) return false
        if (firstName.value.isNullOrBlank()) return false
        if (lastNameKana.value.isNullOrBlank()) return false
        if (firstNameKana.value.isNullOrBlank()) return false
        if (sexCode.value == null) return false
        if (birthOn.value == null) return false
        if (relationship.value == null) return false
        // A phone number is required only when the relationship is SELF.
        if (relationship.value == RelationshipTypeEnum.SELF && tel.value.isNullOrBlank()) return false
        return true
    }
    /**
     * Value equality over both fields makes two events with the same selection and labels compare
     * equal.
     */
    class SelectRadioButtonDialogEvent(val selectedIndex: Int?, val stringList: List<String>) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SelectRadioButtonDialogEvent) return false

            if (selectedIndex != other.selectedIndex) return false
            if (stringList != other.stringList) return false

            return true
        }

        override fun hashCode(): Int {
            // A null selectedIndex hashes to 0 through Kotlin's nullable hashCode.
            var result = selectedIndex.hashCode()
            result = 31 * result + stringList.hashCode()
            return result
        }

        override fun toString(): String {
            return "ShowSelectRadioButtonDialogEvent(selected=$selectedIndex, stringList=$stringList)"
        }
    }

    companion object
}
