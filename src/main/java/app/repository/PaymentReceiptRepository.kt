/*
 * Fetches the files of one payment receipt through the API.
 */
package app.repository

import app.patient.api.PaymentReceiptFilesApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class PaymentReceiptRepository(private val userPaymentReceiptFilesApi: PaymentReceiptFilesApi)
    : ExclusiveRunner() {

    /**
     * The result is whatever runExclusive returns for the wrapped API call.
     */
    suspend fun fetchReceiptFiles(receiptId: String) = runExclusive {
        userPaymentReceiptFilesApi.fetchPaymentReceiptFiles(receiptId)
    }
}
