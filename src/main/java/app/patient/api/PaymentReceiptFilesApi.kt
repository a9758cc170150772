/*
 * Fetches a user payment receipt file entry by its id through a GET. The Retrofit call is wrapped
 * in withApiErrorHandling(false), and that wrapper's result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.UserPaymentReceiptFiles
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class PaymentReceiptFilesApi : AbstractCoroutineApi() {
    suspend fun fetchPaymentReceiptFiles(userPaymentReceiptFileId: String) = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getPaymentReceiptFiles(userPaymentReceiptFileId)
    }

    interface Service {
        /**
         * The id replaces the path placeholder and is URL-encoded by Retrofit by default. The
         * response body is parsed as UserPaymentReceiptFiles.
         */
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/user_payment_receipt_files/{userPaymentReceiptFileId}")
        suspend fun getPaymentReceiptFiles(@Path("userPaymentReceiptFileId") userPaymentReceiptFileId: String): Response<UserPaymentReceiptFiles>
    }
}
