/*
 * Requests file URLs for a clinic's messages by POSTing the given parameter as the request body.
 * The Response goes to the shared API error handling, and its result is returned to the caller.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.MessageFileUrlsParam
import jp.sytatro.kakari_clinic.rest.dto.response.MessageFiles
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class MessageFileUrlsApi : AbstractCoroutineApi() {
  interface MessageFileUrlsService {
    /**
     * A POST, so the parameter travels in the body rather than in the query.
     */
    @POST("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/messages/file_urls")
    suspend fun postMessageFileUrls(
      @Path("clinicId") clinicId: String,
      @Body param: MessageFileUrlsParam
    ): Response<MessageFiles>
  }

  suspend fun fetchMessageFileUrls(
    clinicId: String,
    param: MessageFileUrlsParam
  ) = withApiErrorHandling(false) {
    getRetrofit().create(MessageFileUrlsService::class.java)
      .postMessageFileUrls(clinicId, param)
  }
}
