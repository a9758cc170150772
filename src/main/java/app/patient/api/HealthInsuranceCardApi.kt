/*
 * Fetches one health insurance card by id with a GET through a Retrofit service created on each
 * call, and passes the Response to the shared API error handling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.HealthInsuranceCard
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class HealthInsuranceCardApi : AbstractCoroutineApi() {
  interface HealthInsuranceCardService {
    /**
     * The absolute URL overrides the Retrofit base URL.
     */
    @GET("https://api.example/patients/api/mobile/v1/health_insurance_cards/{id}")
    suspend fun fetchHealthInsuranceCard(
      @Path("id") id: String
    ): Response<HealthInsuranceCard>
  }

  suspend fun getHealthInsuranceCard(id: String) = withApiErrorHandling(false) {
    getRetrofit().create(HealthInsuranceCardService::class.java).fetchHealthInsuranceCard(id)
  }
}
