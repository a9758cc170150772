/*
 * Deletes one message by id with a DELETE request that runs through the shared API error handling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

class MessageDeleteApi : AbstractCoroutineApi() {
  interface MessageDeleteService {
    @DELETE("https://api.example/patients/api/mobile/v1/messages/{id}")
    suspend fun requestDeleteMessage(
      @Path("id") id: String
    ): Response<NullResponse>
  }

  /**
   * Declared without an expression body, so it returns Unit and discards whatever
   * withApiErrorHandling yields.
   */
  suspend fun deleteMessage(id: String) {
    withApiErrorHandling(false) {
      getRetrofit().create(MessageDeleteService::class.java).requestDeleteMessage(id)
    }
  }
}
