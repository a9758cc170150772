/*
 * Row model for a pharmacy linked to the user: it precomputes flags from the pharmacy's status and
 * routes each button to the callback with the pharmacy or its phone number.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.rest.dto.response.ConnectedPharmacy

class ConnectedPharmacyItem(
    private val actions: ConnectedPharmacyActions,
    val pharmacy: ConnectedPharmacy
) {
    val checked = ObservableBoolean(false)
    val offlineGuidanceDisabled = !pharmacy.enableOfflineMedicationGuidance
    val blocked = pharmacy.blocked
    private val cancelled = pharmacy.cancelled
    private val yakubatoInactive = !pharmacy.companyYakubatoContractActive
    /**
     * True only when offline guidance is enabled, the pharmacy is neither blocked nor cancelled,
     * and companyYakubatoContractActive holds; any one failing makes it false.
     */
    val available = pharmacy.enableOfflineMedicationGuidance &&
            !pharmacy.blocked &&
            !pharmacy.cancelled &&
            pharmacy.companyYakubatoContractActive

    fun onMedication() {
        actions.onMedication(pharmacy)
    }

    fun onDetail() {
        actions.onDetail(pharmacy)
    }

    fun toggleChecked() {
        // Flips the checkbox state locally; the callback is not told.
        checked.set(!checked.get())
    }

    fun onYakubato() {
        actions.onYakubato(pharmacy)
    }

    fun call() {
        actions.dial(pharmacy.tel)
    }

    interface ConnectedPharmacyActions {
        fun onDetail(pharmacy: ConnectedPharmacy)
        fun onMedication(pharmacy: ConnectedPharmacy)
        fun dial(tel: String)
        fun onYakubato(pharmacy: ConnectedPharmacy)
    }
}
