/*
 * Fetches a clinic's announcements, sending the clinic id as a path segment and the optional date
 * as the until query parameter. The caller decides the shouldHandleError flag passed to
 * withApiErrorHandling, and the wrapper's result is returned unchanged.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class AnnouncementService : AbstractCoroutineApi() {
    suspend fun fetchAnnouncements(
        clinicId: String,
        date: String?,
        shouldHandleError: Boolean,
    ) = withApiErrorHandling(shouldHandleError = shouldHandleError) {
        retrofit.create(AnnouncementApi::class.java).fetchAnnouncements(clinicId, date)
    }

    interface AnnouncementApi {
        /**
         * When date is null, Retrofit leaves the until parameter out of the URL entirely.
         */
        @GET("https://patient-api.clinic.example/patients/api/mobile/v1/clinics/{clinicId}/announcements")
        suspend fun fetchAnnouncements(
            @Path("clinicId") clinicId: String,
            @Query("until") date: String?,
        ): Response<PromoteAnnouncements>
    }
}
