/*
 * POSTs a RefreshParam to the refresh endpoint and passes the raw Response to requireNewToken
 * instead of going through withApiErrorHandling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.RefreshParam
import jp.sytatro.kakari_clinic.rest.dto.response.Refresh
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class TokenRefreshApi : AbstractCoroutineApi() {
    interface TokenRefreshService {
        @POST("https://api.example/patients/api/mobile/v1/refresh")
        suspend fun postRefresh(@Body param: RefreshParam): Response<Refresh>
    }

    /**
     * The request runs first, as an argument, and only its finished Response reaches
     * requireNewToken. If the call itself throws, requireNewToken is never invoked.
     */
    suspend fun refreshToken(param: RefreshParam) = requireNewToken(
        retrofit.create(TokenRefreshService::class.java).postRefresh(param)
    )
}
