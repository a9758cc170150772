/*
 * Enables the action only while both password fields hold text, then sends both values to
 * AccountRepository.changePassword. Navigation is signalled as soon as the request starts, and
 * events only once it returns.
 */
package dualform

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.AccountRepository
import kotlinx.coroutines.launch

/**
 * Password change (PasswordEditActivity): the new password and its confirmation. The server
 * checks both and answers with errors under "password"; a change that went through emits on
 * events.
 */
class DualFormViewModel(private val myPageModel: AccountRepository) : BaseViewModel() {

    /** The new password. */
    val firstText = MutableLiveData("")

    /** The new password again. */
    val secondText = MutableLiveData("")

    /** The button is enabled once both fields hold text. */
    val actionEnabled = MediatorLiveData(false).apply {
        addSource(firstText) { value = isFilled() }
        addSource(secondText) { value = isFilled() }
    }

    /**
     * A null or empty value in either field makes this false.
     */
    private fun isFilled() = !firstText.value.isNullOrEmpty() && !secondText.value.isNullOrEmpty()

    fun onAction() {
        if (!isFilled()) return
        // Read before launching, so edits made while the request runs do not change what is sent.
        val password = firstText.value.orEmpty()
        val confirmation = secondText.value.orEmpty()
        // Clears errors from an earlier attempt before the server answers again.
        errors.clear()
        mutableNavigation.value = Signal
        viewModelScope.launch(launchContext) {
            myPageModel.changePassword(password, confirmation)
            // Not reached if changePassword throws, so events marks only a change that finished.
            mutableEvents.value = Signal
        }
    }
}
