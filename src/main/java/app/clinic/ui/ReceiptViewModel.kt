/*
 * Row for one receipt file; opening it hands the file's id to the delegate to be viewed.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.response.PaymentReceiptFiles

/**
 * 領収書ViewModel
 */
class ReceiptViewModel(
    private val delegate: ReceiptActions,
    val paymentReceiptFiles: PaymentReceiptFiles
) {

    interface ReceiptActions {
        fun viewReceipt(receiptFileId: String)
    }

    fun openReceipt() {
        delegate.viewReceipt(paymentReceiptFiles.id)
    }
}
