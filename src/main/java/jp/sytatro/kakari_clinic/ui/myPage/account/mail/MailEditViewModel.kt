/*
 * Holds the email edit form and decides, on submit, which account call to make. The current email
 * and activation state come from the saved state, emailInput is bound to the field, and emailValid
 * follows it. ACTIVATED sends a CheckCarrierMailDomainEvent and waits for its result, while
 * PENDING resends directly. Both post a navigation signal once the repository call returns.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.mail

import adapters.formatEmail
import adapters.requireValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import callbacks.Consumer
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.ActivationStateTypeEnum
import kotlinx.coroutines.launch
import app.repository.AccountRepository

class MailEditViewModel(
    savedState: SavedStateHandle,
    private val myPageModel: AccountRepository,
) : BaseViewModel() {

    companion object {
        const val KEY_EMAIL = "KEY_EMAIL"
        const val KEY_ACTIVATION_STATE = "KEY_ACTIVATION_STATE"
    }

    /**
     * Throws on creation if the launching intent lacked the key; emailInput starts empty rather
     * than with this value.
     */
    val email: String = savedState.get<String>(KEY_EMAIL)!!

    private val activationState: ActivationStateTypeEnum =
        savedState.get<ActivationStateTypeEnum>(KEY_ACTIVATION_STATE)!!

    val emailInput: MutableLiveData<String> = MutableLiveData("")

    /**
     * Recomputed on each input change: "" and "  " give false and "a@b" gives true, with no format
     * check.
     */
    val emailValid: LiveData<Boolean> = emailInput.switchMap { newEmail -> validateEmail(newEmail) }

    private val checkEventSource =
        SingleLiveEvent<CheckCarrierMailDomainEvent>()
    val checkEvents: LiveData<CheckCarrierMailDomainEvent> =
        checkEventSource
    private val navigationEventSource = SingleLiveEvent<BaseViewModel.Signal>()
    override val navigation: LiveData<BaseViewModel.Signal> = navigationEventSource

    private fun validateEmail(newEmail: String): LiveData<Boolean> = liveData {
        val valid = newEmail.isNotBlank()
        emit(valid)
    }

    private fun onCarrierCheckResult(email: String, result: Boolean) {
        // A false result does nothing: errors stay, no change is made and no navigation is posted.
        if (result) {
            errors.clear()
            viewModelScope.launch(launchContext) {
                myPageModel.changeEmail(email)
                // Reached only if changeEmail returns normally.
                navigationEventSource.postValue(BaseViewModel.Signal)
            }
        }
    }

    fun submit() {
        // The formatted address is the one sent to both the domain check and the repository.
        val email = formatEmail(emailInput.requireValue())

        // States other than ACTIVATED and PENDING make submit do nothing.
        when (activationState) {
            ActivationStateTypeEnum.ACTIVATED -> {
                val event =
                    CheckCarrierMailDomainEvent(email) { result ->
                        onCarrierCheckResult(email, result)
                    }

                checkEventSource.postValue(event)
            }

            // Skips the domain check and resends to the formatted address straight away.
            ActivationStateTypeEnum.PENDING -> {
                errors.clear()
                viewModelScope.launch(launchContext) {
                    myPageModel.resendEmail(email)
                    navigationEventSource.postValue(BaseViewModel.Signal)
                }
            }

            else -> {}
        }
    }

    data class CheckCarrierMailDomainEvent(
        val email: String,
        val result: Consumer<Boolean>,
    )
}
