/*
 * Creates a Stripe setup intent by sending a POST with no body to the stripe_setup_intent
 * endpoint. It returns the result of withApiErrorHandling(false) wrapped around that request.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.StripeSetupIntent
import retrofit2.Response
import retrofit2.http.POST

class StripeSetupIntentApi : AbstractCoroutineApi() {
    suspend fun createStripeSetupIntent() = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).postStripeSetupIntent()
    }

    interface Service {
        @POST(value = "https://patient-api.example/patients/api/mobile/v1/stripe_setup_intent")
        suspend fun postStripeSetupIntent(): Response<StripeSetupIntent>
    }
}
