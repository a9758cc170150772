/*
 * Backs the backup-complete screen: the button and back both set Signal on one single-delivery
 * event, so the screen handles them alike and navigates only once.
 */
package home

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/** Backup done (BackupCompleteActivity): the button and back both lead to the top screen. */
class HomeViewModel : BaseViewModel() {
    private val navigationEventMutable = SingleLiveEvent<Signal>()

    /** Go to the top screen. */
    val navigationEvent: LiveData<Signal> = navigationEventMutable

    /** The button. */
    fun onClick() {
        navigationEventMutable.value = Signal
    }

    /** Back or the toolbar arrow. */
    fun onBackRequested() {
        navigationEventMutable.value = Signal
    }
}
