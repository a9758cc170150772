/*
 * Lists pharmacy messages with a GET to the message host and returns the PharmacyMessages body;
 * unlike the detail fetch, it passes false to withApiErrorHandling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PharmacyMessages
import retrofit2.Response
import retrofit2.http.GET

class FetchPharmacyMessages : AbstractCoroutineApi() {
    suspend fun fetchPharmacyMessages(): PharmacyMessages {
        return withApiErrorHandling(false) {
            retrofit.create(PharmacyMessagesService::class.java).getPharmacyMessages()
        }
    }
    interface PharmacyMessagesService {
        /**
         * The method takes no query or path arguments, so each call requests the same collection
         * URL.
         */
        @GET("https://message-api.example/app/mobile/pharmacy/messages")
        suspend fun getPharmacyMessages(): Response<PharmacyMessages>
    }
}
