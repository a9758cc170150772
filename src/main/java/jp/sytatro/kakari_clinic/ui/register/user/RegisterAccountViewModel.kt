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

/**
 * Holds the registration form. Each field is kept in the saved state under its own key, and
 * canRegister gates submission on all of them.
 */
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
     * Read under KEY_SHOP, the extra the activity launcher writes. It is null when no clinic was
     * passed.
     */
    val clinic: Clinic? = savedState.f(KEY_SHOP)

    val familyName: MutableLiveData<String> = savedState.g(KEY_FAMILY_NAME)
    val givenName: MutableLiveData<String> = savedState.g(KEY_GIVEN_NAME)
    val familyNameKana: MutableLiveData<String> = savedState.g(KEY_FAMILY_NAME_KANA)
    val givenNameKana: MutableLiveData<String> = savedState.g(KEY_GIVEN_NAME_KANA)
    val sexCode: MutableLiveData<SexTypeEnum> = savedState.g(KEY_SEX_CODE)
    val birthOn: MutableLiveData<Triple<Int, Int, Int>> = savedState.g(KEY_BIRTH_ON)
    val tel: MutableLiveData<String> = savedState.h(KEY_TEL, "")

    // Re-evaluated whenever any form field changes
    val canRegister: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        C(false)
        addSource(familyName) { C(isFormValid()) }
        addSource(givenName) { C(isFormValid()) }
        addSource(familyNameKana) { C(isFormValid()) }
        addSource(givenNameKana) { C(isFormValid()) }
        addSource(sexCode) { C(isFormValid()) }
        addSource(birthOn) { C(isFormValid()) }
        addSource(tel) { C(isFormValid()) }
    }
    private val sexDialogEvent = SingleLiveEvent<ShowSelectSexDialogEvent>()
    val sexDialogEvents: LiveData<ShowSelectSexDialogEvent> = sexDialogEvent
    private val birthdayEvent = SingleLiveEvent<Triple<Int, Int, Int>>()
    val birthdayEvents: LiveData<Triple<Int, Int, Int>> = birthdayEvent
    private val telEvent = SingleLiveEvent<String>()
    val telEvents: LiveData<String> = telEvent
    private val confirmedEvent = SingleLiveEvent<ConfirmedAccountEvent>()
    val confirmedEvents: LiveData<ConfirmedAccountEvent> = confirmedEvent


    fun submitRegistration() {
        // The birthday triple is joined as it is, so (2000, 4, 7) becomes "2000-4-7" with no zero
        // padding.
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

        // State is reset and reported before the request starts, so the screen reflects the
        // pending call.
        errors.clear()
        busy.l(true)
        notifyStateChanged()

        // The confirmed event fires only if confirmUser returns without throwing. Completion
        // notifies again after success, failure or cancellation.
        viewModelScope.launch(exceptionHandler) {
            registerModel.confirmUser(param)
            confirmedEvent.A(ConfirmedAccountEvent(clinic, param))
        }.invokeOnCompletion { notifyStateChanged() }
    }

    fun loadSexOptions() {
        // This stays null when the current sex code matches no option. The list follows
        // SexTypeEnum.values() order, which selectSexCode indexes back into.
        var selected: Int? = null
        val stringList: MutableList<String> = mutableListOf<String>()
        for ((index, e) in SexTypeEnum.values().withIndex()) {
            if (e == sexCode.q()) selected = index
            stringList.add(e.label)
        }
        sexDialogEvent.A(ShowSelectSexDialogEvent(selected, stringList))
    }

    fun selectSexCode(selected: Int) {
        // An index outside SexTypeEnum.values() throws ArrayIndexOutOfBoundsException.
        val e = SexTypeEnum.values()[selected]
        sexCode.A(e)
    }

    fun requestTelDialog() {
        telEvent.A(tel.q())
    }

    fun setTelValue(newTel: String) {
        tel.C(newTel)
    }

    fun setDefaultBirthday() {
        // The default is January 1st, thirty years before the current calendar year: (Y-30, 1, 1).
        // It is offered only when birthOn yields null.
        val default = Triple((GregorianCalendar()[GregorianCalendar.YEAR]) - 30, 1, 1)
        birthdayEvent.A(birthOn.q() ?: default)
    }

    fun setBirthdayValue(newBirthday: Triple<Int, Int, Int>) {
        birthOn.C(newBirthday)
    }

    /**
     * Blank or whitespace-only names, or a null or blank tel, make the form invalid. Sex and
     * birthday only need to be non-null.
     */
    private fun isFormValid(): Boolean {
        return familyName.q().isNullOrBlank().not() && givenName.q()
            .isNullOrBlank().not() && familyNameKana.q()
            .isNullOrBlank().not() && givenNameKana.q()
            .isNullOrBlank().not() && sexCode.q() != null && birthOn.q() != null &&
                tel.q()?.isNotBlank() ?: false
    }
}
