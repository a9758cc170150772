/*
 * The screen sets tfaToken and email, and the user types into authenticationCode, which drives
 * submitEnabled. Checking or resending a code needs tfaToken; without it errorEvent fires and
 * nothing is sent. Results arrive once each on authenticatedEvent, resendCodeEvent or errorEvent,
 * while onResetClick uses the base's events.
 */
package registerform

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AuthRepository2
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Second login step: the one-time code mailed after the password login. [tfaToken] and [email]
 * come from that login and are set by the screen.
 */
@HiltViewModel
class RegisterFormModel @Inject constructor(
    private val authRepository: AuthRepository2
) : BaseViewModel() {

    val tfaToken = MutableLiveData<String?>()
    val email = MutableLiveData<String?>()
    val authenticationCode = MutableLiveData<String>()

    /** The code field of the form. */
    val inputText get() = authenticationCode

    val submitEnabled = MediatorLiveData<Boolean>().apply {
        // Stays null until the code is first set; a null, empty or spaces-only code gives false.
        addSource(authenticationCode) { value = !it.isNullOrBlank() }
    }

    private val authenticated = SingleLiveEvent<Signal>()
    val authenticatedEvent: LiveData<Signal> = authenticated

    /** Carries the address the new code was sent to. */
    private val resendCode = SingleLiveEvent<String>()
    val resendCodeEvent: LiveData<String> = resendCode

    /** The login token is missing, so the code can neither be checked nor sent again. */
    private val error = SingleLiveEvent<Signal>()
    val errorEvent: LiveData<Signal> = error

    /** Checks the code; a success logs the user in. */
    fun onSaveClick() {
        // Returns at once, so no request is launched.
        val token = tfaToken.value ?: return error.call(Signal)
        // Spaces around the code are dropped; with no code at all, an empty string is sent.
        val code = authenticationCode.value?.trim().orEmpty()
        errors3.clear()
        viewModelScope.launch(launchContext) {
            authRepository.loginWithOneTimePassCode(token, code)
            // Set only when the login call returns without throwing.
            authenticated.value = Signal
        }
    }

    /** "The code did not arrive": a new code is mailed. */
    fun onCancelClick() {
        val token = tfaToken.value ?: return error.call(Signal)
        viewModelScope.launch(launchContext) {
            authRepository.resendOneTimePassCode(token)
            // Emitted after the resend returns; a null email gives an empty string.
            resendCode.value = email.value.orEmpty()
        }
    }

    /** "Change the e-mail address": back to the login form, through [events]. */
    fun onResetClick() {
        mutableEvents.value = Signal
    }
}
