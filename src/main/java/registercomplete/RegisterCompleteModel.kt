/*
 * The screen fills the two texts, and the button press sets the base navigation signal.
 */
package registercomplete

import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel

/** Last sign-up step: a title and a subtitle set by the screen, and the way on to the top screen. */
class RegisterCompleteModel : BaseViewModel() {

    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    /**
     * Returns the subtitle object itself, so writing through either name changes the same value.
     */
    val description get() = subtitle

    fun onButtonClick() = backToTop()

    /** Asks the screen, through [navigation], to open the top screen. */
    fun backToTop() {
        mutableNavigation.value = Signal
    }
}
