/*
 * Clinic search result row whose submit passes id, name, phone and address to the callback; the id
 * may be null, and phone and address default to empty.
 */
package app.clinic.ui

class ClinicSearchItem(
    private val actions: ClinicSearchActions,
    private val clinicId: String? = null,
    val name: String,
    private val tel: String = "",
    private val address: String = ""
) {
    fun submit() {
        actions.onSubmit(clinicId, name, tel, address)
    }

    interface ClinicSearchActions {
        fun onSubmit(clinicId: String?, name: String, tel: String, address: String)
    }
}
