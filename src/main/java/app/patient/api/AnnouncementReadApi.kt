/*
 * Marks one announcement as read by sending a PATCH with no body to that announcement's read path,
 * wrapped in withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.PATCH
import retrofit2.http.Path

class AnnouncementReadApi : AbstractCoroutineApi() {
    interface AnnouncementReadService {
        /**
         * Retrofit fills announcementId into the path and URL-encodes it. An id such as a/b
         * becomes a%2Fb rather than an extra path segment.
         */
        @PATCH("https://api.example/patients/api/mobile/v1/announcements/{announcementId}/read")
        suspend fun postAnnouncementRead(
            @Path("announcementId") announcementId: String
        ): Response<NullResponse>
    }

    suspend fun markAnnouncementRead(announcementId: String) {
        withApiErrorHandling(false) {
            retrofit.create(AnnouncementReadService::class.java).postAnnouncementRead(announcementId)
        }
    }
}
