/*
 * Sends the given PasswordParam as the body of a PATCH to the user password endpoint, running the
 * call inside the inherited withApiErrorHandling wrapper with false as its flag.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.PasswordParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

class ChangePassword : AbstractCoroutineApi() {
    suspend fun changePassword(param: PasswordParam) {
        // The value the wrapper yields is dropped, so the function returns Unit.
        withApiErrorHandling(false) {
            retrofit.create(PasswordService::class.java).updatePassword(param)
        }
    }
    interface PasswordService {
        @PATCH("https://main-api.example/patients/api/mobile/v1/user/password")
        suspend fun updatePassword(@Body param: PasswordParam): Response<NullResponse>
    }
}
