/*
 * Fetches payment data through three API clients: one payment by ID, the whole payment list, and a
 * payment's receipt files. Each call runs inside runExclusive, and its result is returned
 * unchanged.
 */
package app.repository

import app.patient.api.FetchPayment
import app.patient.api.FetchPayments
import app.patient.api.PaymentReceiptFilesApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

/** ユーザーの支払い情報を管理するリポジトリ。 支払いデータの取得を処理します。 */
class PaymentRepository(
    private val paymentApi: FetchPayment,
    private val paymentsApi: FetchPayments,
    private val userPaymentReceiptFilesApi: PaymentReceiptFilesApi,
) : ExclusiveRunner() {
    /* 指定された支払いIDの支払い情報を取得します。*/
    suspend fun fetchPaymentReceipt(
        paymentId: String,
    ) = runExclusive { paymentApi.fetchPayment(id = paymentId) }

    /* 全ての支払い情報を取得します。*/
    suspend fun fetchPayments() = runExclusive {
        // No filter or paging argument is sent, so the list is whatever the API returns.
        paymentsApi.fetchPayments()
    }

    /**
     * 指定された支払いIDのユーザーのレシートファイルを取得します。
     * @param paymentId 支払いID
     */
    suspend fun fetchUserPaymentReceiptFiles(paymentId: String) = runExclusive {
        // The payment ID is passed unchanged as userPaymentReceiptFileId.
        userPaymentReceiptFilesApi.fetchPaymentReceiptFiles(userPaymentReceiptFileId = paymentId)
    }
}
