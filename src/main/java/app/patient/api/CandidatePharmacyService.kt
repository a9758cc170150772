/*
 * Fetches the candidate prescription pharmacies for a reservation from the clinic patient API. A
 * Retrofit proxy for CandidatePharmacyApi is created on every call, and the GET runs inside
 * withApiErrorHandling with shouldHandleError set to true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.CandidatePharmacies
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class CandidatePharmacyService : AbstractCoroutineApi() {
    suspend fun fetchCandidatePharmacies(reservationId: String) =
        withApiErrorHandling(shouldHandleError = true) {
            val retrofitApi = retrofit.create(CandidatePharmacyApi::class.java)
            retrofitApi.fetchCandidatePharmacies(reservationId)
        }

    interface CandidatePharmacyApi {
        @GET("https://patient-api.clinic.example/patients/api/mobile/v1/reservations/{reservationId}/prescription_pharmacies")
        suspend fun fetchCandidatePharmacies(
            @Path("reservationId") id: String,
        ): Response<CandidatePharmacies>
    }
}
