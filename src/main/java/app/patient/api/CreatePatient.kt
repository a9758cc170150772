/*
 * Creates a patient by POSTing a PatientParam and returns the Patient the server sends back, with
 * the request made inside the inherited withApiErrorHandling wrapper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class CreatePatient : AbstractCoroutineApi() {
    suspend fun createPatient(param: PatientParam): Patient {
        // The wrapper is handed a Response<Patient> and its result is returned as Patient, so it
        // yields the response body type.
        return withApiErrorHandling(false) {
            retrofit.create(PatientCreateService::class.java).postPatient(param)
        }
    }
    interface PatientCreateService {
        @POST("https://main-api.example/patients/api/mobile/v1/patients")
        suspend fun postPatient(@Body param: PatientParam): Response<Patient>
    }
}
