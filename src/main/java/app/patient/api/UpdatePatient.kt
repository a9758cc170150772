/*
 * Updates an existing patient by id by sending a PatientParam body in a PATCH, and returns the
 * Patient the server responds with through withApiErrorHandling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH
import retrofit2.http.Path

class UpdatePatient : AbstractCoroutineApi() {
    suspend fun updatePatient(id: String, param: PatientParam): Patient {
        return withApiErrorHandling(false) {
            retrofit.create(PatientUpdateService::class.java).putPatient(id, param)
        }
    }
    interface PatientUpdateService {
        /**
         * The id fills the {id} path segment and the param becomes the body, so the PatientParam
         * type that CreatePatient posts is reused here for updates.
         */
        @PATCH("https://main-api.example/patients/api/mobile/v1/patients/{id}")
        suspend fun putPatient(
            @Path("id") id: String,
            @Body param: PatientParam
        ): Response<Patient>
    }
}
