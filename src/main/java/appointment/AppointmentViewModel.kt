/*
 * Reads the pharmacy name from saved state once, at construction, and turns the action button's
 * click into a navigation event that only this class can fire.
 */
package appointment

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/**
 * The prescription-send completion screen (MireToCompleteActivity): the pharmacy the prescription
 * went to, and the button back to the top screen.
 */
class AppointmentViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /** The pharmacy's name, passed by MireToCompleteActivity.start. */
    val subtitle: String? = savedState["KEY_PHARMACY_NAME"]

    private val navigateToTopSource = SingleLiveEvent<Signal>()
    /**
     * Typed as LiveData, so observers can watch it but cannot post to it.
     */
    val navigateToTopEvent: LiveData<Signal> = navigateToTopSource

    fun onActionClick() {
        navigateToTopSource.value = Signal
    }
}
