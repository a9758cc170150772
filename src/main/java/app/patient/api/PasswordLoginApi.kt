package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AuthPasswordParam
import jp.sytatro.kakari_clinic.rest.dto.response.TfaToken

class PasswordLoginApi : AbstractCoroutineApi() {

    interface PasswordLoginService {
        @Kc.o_2("https://patient-api.example/patients/api/mobile/v1/user/auth/password")
        suspend fun loginWithPassword(
            @Kc.a_2 param: AuthPasswordParam
        ): Ic.w_2<TfaToken?>
    }

    /**
     * The expression body returns withApiErrorHandling's result for the TfaToken response, whereas
     * the resend and backup calls return Unit.
     */
    suspend fun loginWithPassword(
        param: AuthPasswordParam
    ) = withApiErrorHandling(false) {
        retrofit.b(PasswordLoginService::class.java)
            .loginWithPassword(
                param = param
            )
    }
}
