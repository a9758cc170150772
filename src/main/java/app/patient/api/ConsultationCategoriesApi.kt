/*
 * Fetches the consultation categories for a consultation room, filtered by the telemedicine flag,
 * through one GET. Unlike most calls here, it passes true to withApiErrorHandling, and the
 * wrapper's result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationCategories
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ConsultationCategoriesApi : AbstractCoroutineApi() {
    suspend fun fetchConsultationCategories(consultationRoomId: String, telemedicine: Boolean) = withApiErrorHandling(true) {
        retrofit.create(Service::class.java).getConsultationCategories(consultationRoomId, telemedicine)
    }

    interface Service {
        /**
         * The room id fills the path placeholder, and the Boolean is sent as the text true or
         * false in the telemedicine query parameter.
         */
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/consultation_rooms/{consultationRoomId}/consultation_categories")
        suspend fun getConsultationCategories(
            @Path("consultationRoomId") consultationRoomId: String,
            @Query("telemedicine") telemedicine: Boolean
        ): Response<ConsultationCategories>
    }
}
