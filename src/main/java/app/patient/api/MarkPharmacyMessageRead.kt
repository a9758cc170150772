/*
 * Marks one pharmacy message as read by sending a PUT with no body to its read sub-path, keyed by
 * the message slug, and drops the NullResponse result.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Path

class MarkPharmacyMessageRead : AbstractCoroutineApi() {
    suspend fun markPharmacyMessageRead(messageSlug: String) {
        withApiErrorHandling(false) {
            retrofit.create(PharmacyMessageReadService::class.java).postPharmacyMessageRead(messageSlug)
        }
    }
    interface PharmacyMessageReadService {
        @PUT("https://message-api.example/app/mobile/pharmacy/messages/{messageSlug}/read")
        suspend fun postPharmacyMessageRead(@Path("messageSlug") messageSlug: String): Response<NullResponse>
    }
}
