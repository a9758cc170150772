/*
 * Fetches clinic announcements with a GET that takes no parameters. A Service proxy is created
 * from the inherited retrofit on each call, and the request runs inside withApiErrorHandling with
 * false, whose result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ClinicAnnouncements
import retrofit2.Response
import retrofit2.http.GET

class ClinicAnnouncementsApi : AbstractCoroutineApi() {
    suspend fun fetchClinicAnnouncements() = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getClinicAnnouncements()
    }

    interface Service {
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/clinics/announcements")
        suspend fun getClinicAnnouncements(): Response<ClinicAnnouncements>
    }
}
