/*
 * Holds the add-family-member form and its validation, and sends one-shot events that
 * AddUserActivity shows as dialogs or as the final result. Each row handler works out the current
 * choice and emits a dialog event; the matching select or set method writes the picked value back.
 * formValid recomputes whenever a field changes. registerPatient builds a PatientParam from the
 * trimmed fields, clears old errors and emits the created Patient once the repository returns it.
 */
package jp.sytatro.kakari_clinic.ui.myPage.addUser

import androidx.databinding.ObservableMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import data.SingleLiveEvent
import java.util.Calendar
import java.util.GregorianCalendar
import jp.sytatro.kakari_clinic.enums.RelationshipTypeEnum
import jp.sytatro.kakari_clinic.enums.SexTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import jp.sytatro.kakari_clinic.ui.myPage.user.PatientEditViewModel.SelectRadioButtonDialogEvent
import kotlinx.coroutines.launch

/**
 * Adding a family member (AddUserActivity). The layout binds its rows to these handlers:
 * the relationship row to [loadRelationshipOptions], the sex row to [showSexOptions], the birth date
 * row to [showBirthOnPicker] and the save button to [registerPatient]. Server errors are shown per
 * field through [options].
 */
class AddUserViewModel(private val myPageModel: AccountRepository) : BaseViewModel() {

    /**
     * The text fields start as empty strings, which isNullOrBlank rejects, so formValid starts out
     * false.
     */
    val lastName = MutableLiveData("")
    val firstName = MutableLiveData("")
    val lastNameKana = MutableLiveData("")
    val firstNameKana = MutableLiveData("")
    /**
     * The relationship, sex and birth date stay null until the user picks them, and null also
     * fails isFormValid.
     */
    val relationShip = MutableLiveData<RelationshipTypeEnum>()
    val sexCode = MutableLiveData<SexTypeEnum>()
    val birthOn = MutableLiveData<Triple<Int, Int, Int>>()

    /** Error messages by field (lastName, sexCode, birthOn …). */
    val options: ObservableMap<String, List<String>> get() = errors

    /** Every field is filled in. */
    val formValid: LiveData<Boolean> = MediatorLiveData(false).apply {
        // Every field is a source, so editing any one of them recomputes the whole check.
        listOf(lastName, firstName, lastNameKana, firstNameKana, relationShip, sexCode, birthOn).forEach {
            addSource(it) { value = isFormValid() }
        }
    }

    private val relationshipDialogEvent = SingleLiveEvent<SelectRadioButtonDialogEvent>()
    val relationshipDialog: LiveData<SelectRadioButtonDialogEvent> = relationshipDialogEvent

    private val sexDialogEvent = SingleLiveEvent<SelectRadioButtonDialogEvent>()
    val sexDialog: LiveData<SelectRadioButtonDialogEvent> = sexDialogEvent

    private val birthOnDialogEvent = SingleLiveEvent<Triple<Int, Int, Int>>()
    val birthOnDialog: LiveData<Triple<Int, Int, Int>> = birthOnDialogEvent

    private val registeredEvent = SingleLiveEvent<Patient>()

    /** The created family member. */
    val registered: LiveData<Patient> = registeredEvent

    /**
     * Blank text counts as empty: a last name of "  " fails, just as "" does.
     */
    private fun isFormValid() =
        !lastName.value.isNullOrBlank() && !firstName.value.isNullOrBlank() &&
            !lastNameKana.value.isNullOrBlank() && !firstNameKana.value.isNullOrBlank() &&
            relationShip.value != null && sexCode.value != null && birthOn.value != null

    /** The relationship row: choose among the relationships other than SELF. */
    fun loadRelationshipOptions() {
        // SELF is left out because a family member being added is never the account holder.
        val choices = RelationshipTypeEnum.entries.filter { it != RelationshipTypeEnum.SELF }
        // indexOf(null) is -1, so with no relationship picked yet, takeIf turns it into null and
        // the dialog opens with nothing selected.
        val selected = choices.indexOf(relationShip.value).takeIf { it >= 0 }
        relationshipDialogEvent.value = SelectRadioButtonDialogEvent(selected, choices.map { it.label })
    }

    fun selectRelationship(index: Int) {
        // The filter must match loadRelationshipOptions exactly: index 0 is the first relationship
        // after SELF is removed, not entries[0].
        relationShip.value = RelationshipTypeEnum.entries.filter { it != RelationshipTypeEnum.SELF }[index]
    }

    /** The sex row: choose the sex. */
    fun showSexOptions() {
        // Same rule as for the relationship: no sex picked gives -1, which becomes null, so
        // nothing is preselected.
        val selected = SexTypeEnum.entries.indexOf(sexCode.value).takeIf { it >= 0 }
        sexDialogEvent.value = SelectRadioButtonDialogEvent(selected, SexTypeEnum.entries.map { it.label })
    }

    fun selectSex(index: Int) {
        // Indexes all entries directly, matching the unfiltered list that showSexOptions offered.
        sexCode.value = SexTypeEnum.entries[index]
    }

    /** The birth date row: pick the date, starting at the one chosen or 30 years ago. */
    fun showBirthOnPicker() {
        // With no date picked, the picker opens on the year 30 before the current one, with month
        // and day both 1.
        birthOnDialogEvent.value = birthOn.value ?: Triple(GregorianCalendar().get(Calendar.YEAR) - 30, 1, 1)
    }

    fun setBirthOn(value: Triple<Int, Int, Int>) {
        birthOn.value = value
    }

    /** The save button: register the family member. */
    fun registerPatient() {
        // This guard stops the request even if the save button was tapped while the form is
        // incomplete.
        if (!isFormValid()) return
        // The !! below cannot throw, because isFormValid just checked that each of these values is
        // non-null.
        val date = birthOn.value!!
        val param = PatientParam(
            lastName.value!!.trim(),
            firstName.value!!.trim(),
            lastNameKana.value!!.trim(),
            firstNameKana.value!!.trim(),
            relationShip.value!!.code,
            sexCode.value!!.code,
            "${date.first}-${date.second}-${date.third}",
        )
        // Clears the server errors from a previous attempt before the new request, so stale field
        // errors go away.
        errors.clear()
        viewModelScope.launch(launchContext) {
            // The event fires only when createPatient returns. If it throws, the assignment never
            // runs and the activity stays open.
            registeredEvent.value = myPageModel.createPatient(param)
        }
    }
}
