/*
 * Contact row showing a label; dial passes the stored id to the callback as the phone number, even
 * when it is null.
 */
package app.clinic.ui

class ContactItem(
    private val contactActions: ContactActions,
    private val id: String?,
    text: String?
) {
    private val actions get() = contactActions
    private val tel get() = id
    val label = text

    fun dial() {
        actions.onDial(tel)
    }

    interface ContactActions {
        fun onDial(tel: String?)
    }
}
