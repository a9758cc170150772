/*
 * Creates a connection token for a clinic by POSTing the given parameter object as the request
 * body to the clinic's token endpoint, and returns whatever the shared error handling yields for
 * the Response.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.KakariConnectionTokenParam
import jp.sytatro.kakari_clinic.rest.dto.response.KakariConnectionToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The class is open but its method is not, so subclasses cannot override
 * createKakariConnectionToken.
 */
open class KakariConnectionTokenApi : AbstractCoroutineApi() {
  interface KakariConnectionTokenService {
    @POST("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/kakari_connection_tokens")
    suspend fun postKakariConnectionToken(
      @Path("clinicId") clinicId: String,
      @Body param: KakariConnectionTokenParam
    ): Response<KakariConnectionToken>
  }

  suspend fun createKakariConnectionToken(
    clinicId: String,
    param: KakariConnectionTokenParam
  ) = withApiErrorHandling(false) {
    getRetrofit().create(KakariConnectionTokenService::class.java)
      .postKakariConnectionToken(clinicId, param)
  }
}
