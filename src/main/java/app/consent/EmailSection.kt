/*
 * Wraps an email string for display and forwards its action click to the given Delegate.
 */
package app.consent

class EmailSection(
        val email: String, private val delegate: Delegate
) {

    fun onActionClicked() {
        delegate.onClicked()
    }

    interface Delegate {
        fun onClicked()
    }
}
