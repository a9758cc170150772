/*
 * Turns the two taps of a guest's account menu into events for the screen. Each tap sets its event
 * again, so tapping twice fires twice. The screen gets read-only LiveData, so only this class can
 * set the events.
 */
package app.account

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/** Account menu of a guest (GuestAccountSettingActivity): back up the account, or delete it. */
class MenuListViewModel : BaseViewModel() {
    private val backupEvent = SingleLiveEvent<Signal>()
    val backupEventLive: LiveData<Signal> = backupEvent

    private val deleteEvent = SingleLiveEvent<Signal>()
    val deleteEventLive: LiveData<Signal> = deleteEvent

    /** The menu item: back up with an e-mail address and a password. */
    fun onMenuItemClicked() {
        backupEvent.value = Signal
    }

    /** The button: delete the account. */
    fun onActionClicked() {
        deleteEvent.value = Signal
    }
}
