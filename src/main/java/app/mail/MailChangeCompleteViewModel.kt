/*
 * onButtonClick posts Signal to a private event source that screens observe through
 * redirectRequests; the model keeps no other state.
 */
package app.mail

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/** E-mail change sent: the button leads back to the account settings. */
class MailChangeCompleteViewModel : BaseViewModel() {
    private val redirectEvent = SingleLiveEvent<Signal>()

    /** The user asked to go back to the account settings. */
    val redirectRequests: LiveData<Signal> = redirectEvent

    fun onButtonClick() {
        redirectEvent.value = Signal
    }
}
