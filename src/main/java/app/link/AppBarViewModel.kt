/*
 * Holds the typed address in title, enables submit while title has non-blank text, and on submit
 * calls resetPassword and then reports the trimmed address once.
 */
package app.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.repository.ClinicRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import data.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Password reset: asks the server to mail a reset link to the address entered. */
@HiltViewModel
class AppBarViewModel @Inject constructor(
    private val clinicRepository: ClinicRepository
) : BaseViewModel() {

    /** The e-mail address as typed. */
    val title = MutableLiveData<String>()

    val submitEnabled = MediatorLiveData<Boolean>().apply {
        addSource(title) { value = !it.isNullOrBlank() }
    }

    /**
     * Private and exposed only as LiveData, so only this model posts to it.
     */
    private val emailSentEvent = SingleLiveEvent<String>()

    /** The address the reset mail went to. */
    fun emailSent(): LiveData<String> = emailSentEvent

    fun onSubmitClick() {
        val email = title.value?.trim()
        // The input is trimmed first, so whitespace-only input returns here without sending a
        // request.
        if (email.isNullOrEmpty()) return
        errors3.clear()
        viewModelScope.launch(launchContext) {
            clinicRepository.resetPassword(email)
            // Reached only after resetPassword returns, so a thrown error leaves the event
            // unposted.
            emailSentEvent.value = email
        }
    }
}
