/*
 * Fetches the whole Payments collection with a GET that takes no arguments and returns the decoded
 * Payments value from withApiErrorHandling called with true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Payments
import retrofit2.Response
import retrofit2.http.GET

class FetchPayments : AbstractCoroutineApi() {
    suspend fun fetchPayments(): Payments {
        return withApiErrorHandling(true) {
            retrofit.create(PaymentsService::class.java).getPayments()
        }
    }
    interface PaymentsService {
        /**
         * Because the service method is suspend, Retrofit runs the request without blocking the
         * calling coroutine and then hands back the Response.
         */
        @GET("https://main-api.example/patients/api/mobile/v1/payments")
        suspend fun getPayments(): Response<Payments>
    }
}
