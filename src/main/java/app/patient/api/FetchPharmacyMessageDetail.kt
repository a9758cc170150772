/*
 * Fetches one pharmacy message by its slug from a different host than the patient endpoints, and
 * returns the decoded PharmacyMessageDetail through withApiErrorHandling called with true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PharmacyMessageDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class FetchPharmacyMessageDetail : AbstractCoroutineApi() {
    suspend fun fetchPharmacyMessageDetail(messageSlug: String): PharmacyMessageDetail {
        return withApiErrorHandling(true) {
            retrofit.create(PharmacyMessageDetailService::class.java).getPharmacyMessageDetail(messageSlug)
        }
    }
    interface PharmacyMessageDetailService {
        /**
         * Retrofit URL-encodes the slug before inserting it, so a slash in the slug is escaped
         * instead of starting a new path segment.
         */
        @GET("https://message-api.example/app/mobile/pharmacy/messages/{messageSlug}")
        suspend fun getPharmacyMessageDetail(@Path("messageSlug") messageSlug: String): Response<PharmacyMessageDetail>
    }
}
