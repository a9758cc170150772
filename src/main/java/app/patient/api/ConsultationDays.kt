/*
 * Fetches a clinic's weekly consultation days by building a Retrofit client for the nested
 * interface and passing the GET call through the inherited error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class ConsultationDays : AbstractCoroutineApi() {

    /**
     * Get a list of consultation days for an organization (consultation_weekly).
     */
    suspend fun getConsultationDays(clinicId: String) = withApiErrorHandling(true) {
        retrofit.create(Api::class.java).getConsultationDays(clinicId)
    }

    interface Api {
        /**
         * Because this URL is absolute, Retrofit uses it as is and ignores the client's base URL.
         */
        @GET("https://service.example/patients/api/mobile/v1/clinics/{clinicId}/consultation_days")
        suspend fun getConsultationDays(@Path("clinicId") clinicId: String): Response<ConsultationWeekly>
    }
}
