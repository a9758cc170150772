/*
 * Asks the server to resend a one-time pass code for the given tfaToken through a POST with no
 * body, run inside withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse

class OneTimePassCodeResendApi : AbstractCoroutineApi() {

    interface OneTimePassCodeResendService {
        /**
         * tfaToken is substituted into the path and, by Retrofit's default, URL-encoded.
         */
        @retrofit2.http.POST("https://patient-api.example/patients/api/mobile/v1/user/auth/two_factor_authentications/{tfaToken}/resend_onetime_pass_code")
        suspend fun resendOneTimePassCode(
            @retrofit2.http.Path("tfaToken") tfaToken: String
        ): retrofit2.Response<NullResponse>
    }

    suspend fun resendOneTimePassCode(
        tfaToken: String
    ) {
        // The result is discarded, so the method returns Unit.
        withApiErrorHandling(false) {
            retrofit.create(OneTimePassCodeResendService::class.java)
                .resendOneTimePassCode(
                    tfaToken = tfaToken
                )
        }
    }
}
