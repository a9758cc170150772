/*
 * Fetches the access data for one clinic by its id and returns the result of
 * withApiErrorHandling(true).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Access
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class ClinicAccessApi : AbstractCoroutineApi() {
    interface ClinicAccessService {
        /**
         * clinicId is URL-encoded into the path. The absolute URL overrides the base URL of the
         * shared retrofit instance.
         */
        @GET("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/access")
        suspend fun getAccess(@Path("clinicId") clinicId: String): Response<Access>
    }

    suspend fun fetchAccess(clinicId: String) = withApiErrorHandling(true) {
        retrofit.create(ClinicAccessService::class.java).getAccess(clinicId)
    }
}
