/*
 * Link row for a prescription; opening it sends the slug to the delegate, and without a delegate
 * the tap does nothing.
 */
package app.clinic.ui

/**
 * 処方詳細へのリンクViewModel
 */
class PrescriptionViewModel(
    private val delegate: PrescriptionActions?,
    private val prescriptionSlug: String,
    val pharmacyName: String,
    val sentAt: String
) {

    interface PrescriptionActions {
        fun openPrescription(prescriptionSlug: String)
    }

    fun openPrescription() {
        this.delegate?.openPrescription(this.prescriptionSlug)
    }
}
