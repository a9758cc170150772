/*
 * Calls the service endpoint with a GET inside withApiErrorHandling(true), as
 * ConsultationCategoriesApi also does.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.GET

class ServiceApi : AbstractCoroutineApi() {
    /**
     * Returns Unit and drops the wrapper's result, so a caller learns only that the call completed
     * or that an exception escaped the wrapper.
     */
    suspend fun checkService() {
        withApiErrorHandling(true) {
            retrofit.create(Service::class.java).getService()
        }
    }

    interface Service {
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/service")
        suspend fun getService(): Response<NullResponse>
    }
}
