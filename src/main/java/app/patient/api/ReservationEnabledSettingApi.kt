/*
 * Reads a clinic's ReservationEnabledSetting with one GET request, substituting clinicId into the
 * path and returning the result of withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationEnabledSetting

class ReservationEnabledSettingApi : AbstractCoroutineApi() {

    interface ReservationEnabledSettingService {
        @retrofit2.http.GET("https://patient-api.example/patients/api/mobile/v1/clinics/{clinicId}/reservation_enabled_setting")
        suspend fun fetchReservationEnabledSetting(
            @retrofit2.http.Path("clinicId") clinicId: String,
        ): retrofit2.Response<ReservationEnabledSetting>
    }

    suspend fun fetchReservationEnabledSetting(
        clinicId: String
    ) = withApiErrorHandling(false) {
        // retrofit.create builds a fresh proxy for the service interface on each call, and the
        // interface itself holds no state.
        retrofit.create(ReservationEnabledSettingService::class.java)
            .fetchReservationEnabledSetting(
                clinicId = clinicId
            )
    }
}
