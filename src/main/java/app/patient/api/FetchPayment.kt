/*
 * Loads a single Payment by id through a GET that carries the id in its path, and returns the body
 * produced by withApiErrorHandling called with true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Payment
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class FetchPayment : AbstractCoroutineApi() {
    suspend fun fetchPayment(id: String): Payment {
        // retrofit.create builds a new PaymentService proxy on each call to fetchPayment.
        return withApiErrorHandling(true) {
            retrofit.create(PaymentService::class.java).getPayment(id)
        }
    }
    interface PaymentService {
        @GET("https://main-api.example/patients/api/mobile/v1/payments/{id}")
        suspend fun getPayment(@Path("id") id: String): Response<Payment>
    }
}
