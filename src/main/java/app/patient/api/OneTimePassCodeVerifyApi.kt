package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AuthOneTimePassCodeParam
import jp.sytatro.kakari_clinic.rest.dto.response.Accounts

class OneTimePassCodeVerifyApi : AbstractCoroutineApi() {

    interface OneTimePassCodeVerifyService {
        @Kc.o_2("https://patient-api.example/patients/api/mobile/v1/user/auth/onetime_pass_code")
        suspend fun verifyOneTimePassCode(
            @Kc.a_2 param: AuthOneTimePassCodeParam
        ): Ic.w_2<Accounts?>
    }

    /**
     * The expression body returns withApiErrorHandling's result for the Accounts response. The
     * flag is false here, as in the login and resend calls.
     */
    suspend fun verifyOneTimePassCode(
        param: AuthOneTimePassCodeParam
    ) = withApiErrorHandling(false) {
        retrofit.b(OneTimePassCodeVerifyService::class.java)
            .verifyOneTimePassCode(
                param = param
            )
    }
}
