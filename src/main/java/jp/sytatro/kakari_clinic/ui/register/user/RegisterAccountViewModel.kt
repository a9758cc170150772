/*
 * Holds the registration form's state and validation. Each field is a LiveData backed by
 * SavedStateHandle, so entered values are kept in saved state, and canRegister recomputes validity
 * whenever any field changes. Dialog requests go out as one-shot events carrying the current
 * value, and the activity writes picks back through the setters. submitRegistration builds
 * AccountsParam from the fields, marks the model busy and calls the repository. After that call
 * returns, it posts a ConfirmedAccountEvent so the activity can navigate.
 */
package jp.sytatro.kakari_clinic.ui.register.user

import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.SexTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import kotlinx.coroutines.launch
import app.repository.ClinicRepository
import java.util.GregorianCalendar

class RegisterAccountViewModel(savedState: SavedStateHandle, private val registerModel: ClinicRepository) :
    BaseViewModel() {

    companion object {
        const val KEY_SHOP: String = "KEY_SHOP"
        private const val KEY_FAMILY_NAME: String = "KEY_FAMILY_NAME"
        private const val KEY_GIVEN_NAME: String = "KEY_GIVEN_NAME"
        private const val KEY_FAMILY_NAME_KANA: String = "KEY_FAMILY_NAME_KANA"
        private const val KEY_GIVEN_NAME_KANA: String = "KEY_GIVEN_NAME_KANA"
        private const val KEY_SEX_CODE: String = "KEY_SEX_CODE"
        private const val KEY_BIRTH_ON: String = "KEY_BIRTH_ON"
        private const val KEY_TEL: String = "KEY_TEL"
    }

    data class ShowSelectSexDialogEvent(
        val selected: Int?,
        val stringList: List<String>
    )

    data class ConfirmedAccountEvent(
        val clinic: Clinic?,
        val accountsParam: AccountsParam
    )

    /**
     * Read once at construction. It is null when the activity was started with a null clinic, and
     * then the request carries a null id.
     */
    val clinic: Clinic? = savedState.get(KEY_SHOP)

    val familyName: MutableLiveData<String> = savedState.getLiveData(KEY_FAMILY_NAME)
    val givenName: MutableLiveData<String> = savedState.getLiveData(KEY_GIVEN_NAME)
    val familyNameKana: MutableLiveData<String> = savedState.getLiveData(KEY_FAMILY_NAME_KANA)
    val givenNameKana: MutableLiveData<String> = savedState.getLiveData(KEY_GIVEN_NAME_KANA)
    val sexCode: MutableLiveData<SexTypeEnum> = savedState.getLiveData(KEY_SEX_CODE)
    val birthOn: MutableLiveData<Triple<Int, Int, Int>> = savedState.getLiveData(KEY_BIRTH_ON)
    /**
     * Unlike the other fields, tel starts with a value instead of null; isFormValid still treats a
     * blank number as missing.
     */
    val tel: MutableLiveData<String> = savedState.getLiveData(KEY_TEL, "")

    // Re-evaluated whenever any form field changes
    @get:JvmName("isCanRegister")
    val canRegister: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        /**
         * Starts false so registration is disabled before any source emits. Each source callback
         * recomputes the whole form instead of tracking one field.
         */
        value = false
        addSource(familyName) { value = isFormValid() }
        addSource(givenName) { value = isFormValid() }
        addSource(familyNameKana) { value = isFormValid() }
        addSource(givenNameKana) { value = isFormValid() }
        addSource(sexCode) { value = isFormValid() }
        addSource(birthOn) { value = isFormValid() }
        addSource(tel) { value = isFormValid() }
    }
    private val sexDialogEvent = SingleLiveEvent<ShowSelectSexDialogEvent>()
    val sexDialogEvents: LiveData<ShowSelectSexDialogEvent> = sexDialogEvent
    private val birthdayEvent = SingleLiveEvent<Triple<Int, Int, Int>>()
    val birthdayEvents: LiveData<Triple<Int, Int, Int>> = birthdayEvent
    private val telEvent = SingleLiveEvent<String>()
    val telEvents: LiveData<String> = telEvent
    private val confirmedEvent = SingleLiveEvent<ConfirmedAccountEvent>()
    val confirmedEvents: LiveData<ConfirmedAccountEvent> = confirmedEvent


    /**
     * Reads every field with requireValue, so it relies on the form being complete, as canRegister
     * reports. The birthday triple is joined with dashes and no zero padding, so (1990, 1, 1)
     * becomes 1990-1-1.
     */
    fun submitRegistration() {
        val param = AccountsParam(
            clinic?.id,
            familyName.requireValue(),
            givenName.requireValue(),
            familyNameKana.requireValue(),
            givenNameKana.requireValue(),
            sexCode.requireValue().code,
            birthOn.requireValue().toList().joinToString("-"),
            tel.requireValue()
        )

        // Errors are cleared and busy is set before the request starts. The completion handler
        // calls notifyStateChanged again whether the job succeeds, fails or is cancelled.
        errors.clear()
        busy.set(true)
        notifyStateChanged()

        viewModelScope.launch(launchContext) {
            // If confirmUser throws, the line below is skipped, so no confirmed event is posted
            // and the activity does not navigate.
            registerModel.confirmUser(param)
            confirmedEvent.postValue(ConfirmedAccountEvent(clinic, param))
        }.invokeOnCompletion { notifyStateChanged() }
    }

    fun loadSexOptions() {
        var selected: Int? = null
        val stringList: MutableList<String> = mutableListOf<String>()
        // Builds the labels in enum order and records the position of the current sexCode. The
        // position stays null when no sex is chosen, so the dialog preselects nothing.
        for ((index, e) in SexTypeEnum.values().withIndex()) {
            if (e == sexCode.value) selected = index
            stringList.add(e.label)
        }
        sexDialogEvent.postValue(ShowSelectSexDialogEvent(selected, stringList))
    }

    fun selectSexCode(selected: Int) {
        // The index comes from the list built in loadSexOptions, which shares the enum order.
        // postValue applies the value later on the main thread, unlike the direct assignments in
        // the other setters.
        val e = SexTypeEnum.values()[selected]
        sexCode.postValue(e)
    }

    fun requestTelDialog() {
        // Sends the current number, possibly blank, for the dialog to edit.
        telEvent.postValue(tel.value)
    }

    fun setTelValue(newTel: String) {
        tel.value = newTel
    }

    fun setDefaultBirthday() {
        // When no birthday is chosen yet, the picker opens at the current year minus 30, with
        // month 1 and day 1. An existing birthOn value takes priority over this default.
        val default = Triple((GregorianCalendar()[GregorianCalendar.YEAR]) - 30, 1, 1)
        birthdayEvent.postValue(birthOn.value ?: default)
    }

    fun setBirthdayValue(newBirthday: Triple<Int, Int, Int>) {
        birthOn.value = newBirthday
    }

    private fun notifyStateChanged() = toggleLoading()

    private fun isFormValid(): Boolean {
        // Each name field must be non-blank, and sex and birthday must be set. A null tel counts
        // as invalid, the same as a blank one.
        return familyName.value.isNullOrBlank().not() && givenName.value
            .isNullOrBlank().not() && familyNameKana.value
            .isNullOrBlank().not() && givenNameKana.value
            .isNullOrBlank().not() && sexCode.value != null && birthOn.value != null &&
                tel.value?.isNotBlank() ?: false
    }
}
