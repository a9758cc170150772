/*
 * Posts an AuthPasswordParam to the password login endpoint and returns the result of
 * withApiErrorHandling(false) for a TfaToken response.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AuthPasswordParam
import jp.sytatro.kakari_clinic.rest.dto.response.TfaToken

class PasswordLoginApi : AbstractCoroutineApi() {

    interface PasswordLoginService {
        @retrofit2.http.POST("https://patient-api.example/patients/api/mobile/v1/user/auth/password")
        suspend fun loginWithPassword(
            @retrofit2.http.Body param: AuthPasswordParam
        ): retrofit2.Response<TfaToken>
    }

    /**
     * This is an expression body, so callers receive the wrapper's result rather than Unit.
     */
    suspend fun loginWithPassword(
        param: AuthPasswordParam
    ) = withApiErrorHandling(false) {
        retrofit.create(PasswordLoginService::class.java)
            .loginWithPassword(
                param = param
            )
    }
}
