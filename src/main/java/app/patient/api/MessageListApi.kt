/*
 * Loads a clinic's messages with a GET, optionally starting from a given last message id, and
 * returns the result of the shared API error handling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.MessageGet
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class MessageListApi : AbstractCoroutineApi() {
  interface MessageListService {
    /**
     * When lastMessageId is null, Retrofit leaves the query parameter out of the URL.
     */
    @GET("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/messages")
    suspend fun getMessages(
      @Path("clinicId") clinicId: String,
      @Query("lastMessageId") lastMessageId: String?
    ): Response<MessageGet>
  }

  suspend fun fetchMessages(clinicId: String, lastMessageId: String?) = withApiErrorHandling(false) {
    getRetrofit().create(MessageListService::class.java).getMessages(clinicId, lastMessageId)
  }
}
