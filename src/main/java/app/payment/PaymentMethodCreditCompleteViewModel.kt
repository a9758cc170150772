/*
 * Holds a label that the screen sets and shows, and turns a button click into a single result
 * event.
 */
package app.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/**
 * Credit card registered (PaymentMethodCreditCompleteActivity): the button, labelled with where
 * the user came from, returns there.
 */
class PaymentMethodCreditCompleteViewModel : BaseViewModel() {
    /** The prompt to return to the screen the registration started from; the button shows it. */
    val topPrompt = MutableLiveData<String>()

    /**
     * Another name for topPrompt, not a copy: a write through either name reaches the same
     * LiveData.
     */
    val buttonText: MutableLiveData<String> get() = topPrompt

    private val resultEvent = SingleLiveEvent<Signal>()

    /** Close this screen. */
    val result: LiveData<Signal> = resultEvent

    fun onButtonClick() {
        // Every click posts the same Signal object, and nothing else sets this event.
        resultEvent.value = Signal
    }
}
