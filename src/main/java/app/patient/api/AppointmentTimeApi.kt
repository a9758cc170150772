/*
 * Fetches reservation band capacities for one consultation category, filtered by targetOn and
 * doctorId. It returns the result of withApiErrorHandling(true) for the GET.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentTime
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

class AppointmentTimeApi : AbstractCoroutineApi() {
    interface AppointmentTimeService {
        /**
         * consultationCategoryId fills the path. targetOn and doctorId become query parameters in
         * that order, for example ?targetOn=X&doctorId=Y.
         */
        @GET("https://api.example/patients/api/mobile/v1/consultation_categories/{consultationCategoryId}/reservation_band_capacities")
        suspend fun getAppointmentTimes(
            @Path("consultationCategoryId") consultationCategoryId: String,
            @Query("targetOn") targetOn: String,
            @Query("doctorId") doctorId: String,
        ): Response<AppointmentTime>
    }

    /**
     * The parameters pass straight through in the same order as the service method. All three are
     * String, so the compiler cannot catch swapped arguments at a call site.
     */
    suspend fun fetchAppointmentTimes(
        consultationCategoryId: String,
        targetOn: String,
        doctorId: String,
    ) =
        withApiErrorHandling(true) {
            retrofit.create(AppointmentTimeService::class.java)
                .getAppointmentTimes(consultationCategoryId, targetOn, doctorId)
        }
}
