/*
 * Confirms a user account by posting the account parameters, using the inherited
 * withUnusedTokenApiErrorHandling wrapper instead of withApiErrorHandling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * { link: /patients/api/mobile/v1/users/confirm }
 */
class UserConfirm : AbstractCoroutineApi() {

    /**
     * Returns Unit and discards the wrapper's result, so no response data reaches the caller.
     */
    suspend fun confirmUser(param: AccountsParam) {
        withUnusedTokenApiErrorHandling(false) {
            retrofit.create(Api::class.java).confirmUser(param)
        }
    }

    interface Api {
        @POST("https://service.example/patients/api/mobile/v1/users/confirm")
        suspend fun confirmUser(@Body param: AccountsParam): Response<Void>
    }
}
