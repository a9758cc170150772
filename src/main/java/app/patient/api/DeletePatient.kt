/*
 * Deletes one patient by id with an HTTP DELETE, drops the NullResponse body and returns nothing
 * to the caller.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

class DeletePatient : AbstractCoroutineApi() {
    suspend fun deletePatient(id: String) {
        withApiErrorHandling(false) {
            retrofit.create(PatientDeleteService::class.java).deletePatientById(id)
        }
    }
    interface PatientDeleteService {
        /**
         * Retrofit puts the id argument into the {id} path segment and URL-encodes it by default.
         */
        @DELETE("https://main-api.example/patients/api/mobile/v1/patients/{id}")
        suspend fun deletePatientById(@Path("id") id: String): Response<NullResponse>
    }
}
