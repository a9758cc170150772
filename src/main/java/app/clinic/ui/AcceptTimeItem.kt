/*
 * Row model for one acceptance time: it binds the label and flags, and hands the preferred time to
 * its callback.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean

class AcceptTimeItem(
    private val actions: AcceptTimeActions,
    val displayLabel: String,
    val preferredAcceptTime: String
) {
    /**
     * Both flags start false.
     */
    val selected = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)

    fun accept() {
        actions.onAccept(preferredAcceptTime)
    }

    interface AcceptTimeActions {
        fun onAccept(time: String)
    }
}
