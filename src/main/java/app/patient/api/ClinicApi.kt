/*
 * Fetches one clinic by code through a GET. The call is wrapped in withApiErrorHandling(false),
 * and that wrapper's result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class ClinicApi : AbstractCoroutineApi() {
    suspend fun fetchClinic(code: String) = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getClinic(code)
    }

    interface Service {
        /**
         * Retrofit puts code into the path placeholder and URL-encodes it by default.
         */
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/clinics/{code}")
        suspend fun getClinic(
            @Path("code") code: String
        ): Response<Clinic>
    }
}
