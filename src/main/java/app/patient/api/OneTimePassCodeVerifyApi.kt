/*
 * Submits an AuthOneTimePassCodeParam as a POST body and returns whatever
 * withApiErrorHandling(false) yields for the Accounts response. The service proxy is created from
 * the inherited retrofit on each call.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AuthOneTimePassCodeParam
import jp.sytatro.kakari_clinic.rest.dto.response.Accounts

class OneTimePassCodeVerifyApi : AbstractCoroutineApi() {

    interface OneTimePassCodeVerifyService {
        @retrofit2.http.POST("https://patient-api.example/patients/api/mobile/v1/user/auth/onetime_pass_code")
        suspend fun verifyOneTimePassCode(
            @retrofit2.http.Body param: AuthOneTimePassCodeParam
        ): retrofit2.Response<Accounts>
    }

    /**
     * Because this is an expression body, the return type is inferred from withApiErrorHandling,
     * unlike the resend call, which returns Unit.
     */
    suspend fun verifyOneTimePassCode(
        param: AuthOneTimePassCodeParam
    ) = withApiErrorHandling(false) {
        retrofit.create(OneTimePassCodeVerifyService::class.java)
            .verifyOneTimePassCode(
                param = param
            )
    }
}
