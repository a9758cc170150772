/*
 * Holds the login form state. The email and password inputs feed a MediatorLiveData that enables
 * submitting, and requestTfaToken sends the normalized email and the password through LoginModel.
 * The returned two-factor token and the email go out once through a SingleLiveEvent, which the
 * activity uses to open the code screen. A reset request emits a bare signal the same way.
 */
package jp.sytatro.kakari_clinic.ui.login

import adapters.EmailUtils
import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import kotlinx.coroutines.launch
import model.LoginModel

class LoginViewModel(
    private val loginModel: LoginModel
) : BaseViewModel() {
    data class MoveAuthenticationCodeEvent(val tfaToken: String, val email: String)

    val emailInput = MutableLiveData<String>()
    val passwordInput = MutableLiveData<String>()

    val canSubmit = MediatorLiveData<Boolean>()

    /** The form's field errors, as the layout reads them. */
    val messages get() = errors3

    private val authenticationEvent = SingleLiveEvent<MoveAuthenticationCodeEvent>()
    val authenticationEventLive: LiveData<MoveAuthenticationCodeEvent> = authenticationEvent

    private val passwordResetEvent = SingleLiveEvent<BaseViewModel.Signal>()
    val passwordResetEventLive: LiveData<BaseViewModel.Signal> = passwordResetEvent

    init {
        // Both sources share one recomputation, so a change to either field re-evaluates the pair.
        // For example, email "a@b" with the password still unset yields false.
        canSubmit.addSource(emailInput, createCanSubmitObserver())
        canSubmit.addSource(passwordInput, createCanSubmitObserver())
    }

    fun requestTfaToken() {
        // Old errors are cleared and busy is raised before the coroutine starts, so the form
        // reflects the new attempt at once.
        errors.clear()
        busy.set(true)
        viewModelScope.launch(launchContext) {
            val email = EmailUtils.normalize(emailInput.requireValue())
            val password = passwordInput.requireValue()
            val tfaToken = loginModel.loginWithPassword(email, password)
            // The event carries the normalized email given to loginWithPassword, not the raw
            // input.
            authenticationEvent.send(MoveAuthenticationCodeEvent(tfaToken.tfaToken, email))
        }
    }

    fun requestPasswordReset() {
        passwordResetEvent.send(BaseViewModel.Signal)
    }

    private fun createCanSubmitObserver(): Observer<String> =
        Observer { updateCanSubmit(it) }

    // Submitting is allowed only when both email and password are non-blank.
    private fun updateCanSubmit(it: String) {
        // The emitted string is ignored; both LiveData values are read again, so the result always
        // reflects the other field too.
        canSubmit.value = (sequenceOf(emailInput, passwordInput).all { !it.value.isNullOrBlank() })
    }
}
