/*
 * Registers the Firebase Cloud Messaging connection by sending the parameters in a PUT body
 * through the inherited error-handling helper, and callers receive nothing back.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.FcmConnectionParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * { link: /patients/api/mobile/v1/user/fcm_connection }
 */
class FcmConnection : AbstractCoroutineApi() {

    /**
     * Register the Firebase Cloud Messaging connection.
     */
    suspend fun registerFcmConnection(param: FcmConnectionParam) {
        withApiErrorHandling(false) {
            retrofit.create(Api::class.java).registerFcmConnection(param)
        }
    }

    interface Api {
        /**
         * The return type is Void, so Retrofit decodes no response body and the call yields only
         * its status.
         */
        @PUT("https://service.example/patients/api/mobile/v1/user/fcm_connection")
        suspend fun registerFcmConnection(@Body param: FcmConnectionParam): Response<Void>
    }
}
