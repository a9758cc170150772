/*
 * Requests a password reset by POSTing a PasswordResetParam body inside withApiErrorHandling with
 * false, and returns Unit because the NullResponse result is dropped.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.PasswordResetParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class ResetPassword : AbstractCoroutineApi() {
    suspend fun resetPassword(param: PasswordResetParam) {
        withApiErrorHandling(false) {
            retrofit.create(PasswordResetService::class.java).sendPasswordReset(param)
        }
    }
    interface PasswordResetService {
        /**
         * The converter configured on the inherited retrofit instance serializes
         * PasswordResetParam into the request body; this call adds no headers of its own.
         */
        @POST("https://main-api.example/patients/api/mobile/v1/user/password_reset")
        suspend fun sendPasswordReset(@Body param: PasswordResetParam): Response<NullResponse>
    }
}
