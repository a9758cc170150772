/*
 * Each button handler fires its own event carrying the Signal value, and the screen tells the
 * choices apart by which getter's LiveData it observes.
 */
package app.clinic.register

import androidx.lifecycle.LiveData
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/**
 * First sign-up step: the user says whether they have a clinic code. Each choice is one event
 * for the screen.
 */
class DetailViewModel : BaseViewModel() {

    /**
     * These stay private and mutable; the getters expose them as plain LiveData so that only this
     * class fires them.
     */
    private val showDialogEvent = SingleLiveEvent<Signal>()
    private val hasCodeEvent = SingleLiveEvent<Signal>()
    private val noCodeEvent = SingleLiveEvent<Signal>()

    fun getShowDialogEvent(): LiveData<Signal> = showDialogEvent

    fun getHasCodeEvent(): LiveData<Signal> = hasCodeEvent

    fun getNoCodeEvent(): LiveData<Signal> = noCodeEvent

    // The screen reads these in getter form; the JVM names keep clear of the base class getters.
    @JvmName("navigationEvents")
    fun getNavigation() = navigation

    @JvmName("errorMap")
    fun getErrors3() = errors3

    /**
     * The action button only asks the screen to open its dialog.
     */
    fun onActionButtonClick() = showDialogEvent.call(Signal)

    /** "I have a clinic code". */
    fun onFirstCardClick() = hasCodeEvent.call(Signal)

    /** "I have no clinic code". */
    fun onSecondCardClick() = noCodeEvent.call(Signal)
}
