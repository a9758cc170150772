/*
 * Asks the server to resend backups by POSTing a ResendParam body. The call is wrapped in
 * withApiErrorHandling(false) and its result is dropped.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.ResendParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class BackupResendApi : AbstractCoroutineApi() {
    interface BackupResendService {
        @POST("https://api.example/patients/api/mobile/v1/user/backups/resend")
        suspend fun postBackupResend(@Body param: ResendParam): Response<NullResponse>
    }

    /**
     * retrofit.create builds a new proxy of the service interface on every call, and this class
     * caches nothing between calls.
     */
    suspend fun resendBackup(param: ResendParam) {
        withApiErrorHandling(false) {
            retrofit.create(BackupResendService::class.java).postBackupResend(param)
        }
    }
}
