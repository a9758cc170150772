package app.clinic.ui

class ContactItem(
    private val actions: ContactActions,
    private val tel: String?,
    label: String?
) {
    val label = label

    fun dial() {
        // tel may be null; the handler must cope with that.
        actions.onDial(tel)
    }

    interface ContactActions {
        fun onDial(tel: String?)
    }
}
