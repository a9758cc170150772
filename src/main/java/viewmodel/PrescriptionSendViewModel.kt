/*
 * Reads the clinic and profile once, at construction, from the saved-state handle and turns them
 * into fixed display strings. onBackClick then sends the same profile to the repository and, after
 * that call returns, posts BaseViewModel's one-off event.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.sytatro.kakari_clinic.enums.SexTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import kotlinx.coroutines.launch

/**
 * Confirmation step of sign-up: shows the entered profile and, on the button, creates the
 * account. The clinic and the profile arrive as the screen's extras KEY_SHOP and
 * KEY_ACCOUNTS_PARAM.
 */
@HiltViewModel
class PrescriptionSendViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val registerModel: ClinicRepository
) : BaseViewModel() {

    private val clinic: Clinic? = savedState["KEY_SHOP"]
    /**
     * requireNotNull throws IllegalArgumentException while the view model is being created if the
     * profile extra is missing, so the screen cannot show without one.
     */
    private val param: AccountsParam = requireNotNull(savedState["KEY_ACCOUNTS_PARAM"])

    val firstText: String = param.lastName
    val secondText: String = param.firstName
    val thirdText: String = param.lastNameKana
    val fourthText: String = param.firstNameKana
    /**
     * getEnum maps the stored sex code to its enum entry, and that entry's label is what is shown.
     */
    val fifthText: String = SexTypeEnum.getEnum(param.sexCode).label
    /** The birth date as the form showed it (2000/4/7), not as the request carries it (2000-4-7). */
    val sixthText: String = param.birthOn.replace("-", "/")
    val seventhText: String = param.tel
    /** Null without a clinic code; the screen then shows its "not set" label. */
    val eighthText: String? = clinic?.name
    /**
     * Both clinic fields are null together when no clinic was passed.
     */
    val ninthText: String? = clinic?.code

    /** Creates the account; [events] fires once it exists. */
    fun onBackClick() {
        // Runs in viewModelScope with BaseViewModel's launchContext, so the work is cancelled when
        // the view model is cleared.
        viewModelScope.launch(launchContext) {
            registerModel.login(param)
            // Set only after login returns normally; if it throws, no event is sent.
            mutableEvents.value = Signal
        }
    }
}
