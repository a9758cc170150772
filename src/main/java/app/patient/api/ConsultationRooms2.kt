/*
 * Fetches a clinic's consultation rooms by creating the Retrofit service for the nested interface
 * and running the request inside the inherited error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationRooms
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * { link: /patients/api/mobile/v1/clinics/{clinicId}/consultation_rooms }
 */
class ConsultationRooms2 : AbstractCoroutineApi() {

    /**
     * Get a list of consultation rooms for an organization (consultation_rooms).
     */
    suspend fun getConsultationRooms(clinicId: String, telemedicine: Boolean) = withApiErrorHandling(true) {
        retrofit.create(Api::class.java).getConsultationRooms(clinicId, telemedicine)
    }

    interface Api {
        /**
         * The clinic ID fills the path placeholder, and the Boolean is appended as
         * telemedicine=true or telemedicine=false, so the parameter is always present because it
         * cannot be null.
         */
        @GET("https://service.example/patients/api/mobile/v1/clinics/{clinicId}/consultation_rooms")
        suspend fun getConsultationRooms(
            @Path("clinicId") clinicId: String,
            @Query("telemedicine") telemedicine: Boolean
        ): Response<ConsultationRooms>
    }
}
