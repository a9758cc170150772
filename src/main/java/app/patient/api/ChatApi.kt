/*
 * Fetches a clinic's chat through a GET whose path takes the clinic id. It returns whatever
 * withApiErrorHandling(false) yields around the Retrofit call.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ChatGet
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class ChatApi : AbstractCoroutineApi() {
    suspend fun fetchChat(clinicId: String, lastUpdatedAt: String?) = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getChat(clinicId, lastUpdatedAt)
    }

    interface Service {
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/clinics/{clinicId}/chat")
        suspend fun getChat(
            @Path("clinicId") clinicId: String,
            @Query("lastUpdatedAt") lastUpdatedAt: String?
        ): Response<ChatGet>
    }
}
