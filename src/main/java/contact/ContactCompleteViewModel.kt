/*
 * Backs the screen shown after a contact request is sent: the action button sets Signal on a
 * single-delivery event, so the screen navigates once and does not navigate again after it is
 * re-created.
 */
package contact

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/** Contact-request sent: the action button leads back to the top screen. */
class ContactCompleteViewModel : BaseViewModel() {
    private val topNavigationEvent = SingleLiveEvent<Signal>()

    /** The user asked to go back to the top screen. */
    val topNavigation: LiveData<Signal> = topNavigationEvent

    fun onActionButtonClick() {
        topNavigationEvent.value = Signal
    }
}
