/*
 * Reports a credit card failure to the server with an empty POST wrapped in the inherited
 * error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.POST

/**
 * { link: /patients/api/mobile/v1/user/credit_card/failure }
 */
class CreditCardFailure : AbstractCoroutineApi() {
    /**
     * Report a credit card failure to the server.
     */
    suspend fun reportCreditCardFailure() {
        // The block body returns Unit, so whatever the helper yields is discarded and callers get
        // no response data.
        withApiErrorHandling(false) {
            retrofit.create(Api::class.java).reportCreditCardFailure()
        }
    }

    interface Api {
        @POST("https://service.example/patients/api/mobile/v1/user/credit_card/failure")
        suspend fun reportCreditCardFailure(): Response<NullResponse>
    }
}
