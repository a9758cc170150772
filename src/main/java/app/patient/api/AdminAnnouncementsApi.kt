/*
 * Fetches admin announcements with one GET request, run inside withApiErrorHandling(false) from
 * the base class.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.AdminAnnouncements

class AdminAnnouncementsApi : AbstractCoroutineApi() {

    interface AdminAnnouncementsService {
        /**
         * Because this URL is absolute, Retrofit uses it as given instead of the base URL of the
         * shared retrofit instance.
         */
        @retrofit2.http.GET("https://patient-api.example/patients/api/mobile/v1/admin/announcements")
        suspend fun fetchAnnouncements(): retrofit2.Response<AdminAnnouncements>
    }

    suspend fun fetchAnnouncements() = withApiErrorHandling(false) {
        retrofit.create(AdminAnnouncementsService::class.java)
            .fetchAnnouncements()
    }
}
