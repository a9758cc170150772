/*
 * Uploads a BackupsParam as the body of a POST request, run inside withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.BackupsParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse

class BackupsApi : AbstractCoroutineApi() {

    interface BackupsService {
        @retrofit2.http.POST("https://patient-api.example/patients/api/mobile/v1/user/backups")
        suspend fun uploadBackups(
            @retrofit2.http.Body param: BackupsParam
        ): retrofit2.Response<NullResponse>
    }

    suspend fun uploadBackups(
        param: BackupsParam
    ) {
        // The block's value is not returned, so uploadBackups yields Unit and callers get no
        // NullResponse or Response object back.
        withApiErrorHandling(false) {
            retrofit.create(BackupsService::class.java)
                .uploadBackups(
                    param = param
                )
        }
    }
}
