/*
 * Fetches daily reservation capacities for one consultation category as AppointmentDate, filtered
 * by month and doctor. The wrapper method builds the Retrofit service from the inherited retrofit
 * instance and runs the call inside withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate

class AppointmentDateApi : AbstractCoroutineApi() {

    interface AppointmentDateService {
        /**
         * consultationCategoryId fills the path segment, and selectedMonth and doctorId are added
         * as query parameters. For example, id "7" gives
         * .../consultation_categories/7/reservation_daily_capacities?selectedMonth=…&doctorId=….
         */
        @retrofit2.http.GET("https://patient-api.example/patients/api/mobile/v1/consultation_categories/{consultationCategoryId}/reservation_daily_capacities")
        suspend fun fetchAppointmentDates(
            @retrofit2.http.Path("consultationCategoryId") consultationCategoryId: String,
            @retrofit2.http.Query("selectedMonth") selectedMonth: String,
            @retrofit2.http.Query("doctorId") doctorId: String,
        ): retrofit2.Response<AppointmentDate>
    }

    suspend fun fetchAppointmentDates(
        consultationCategoryId: String,
        selectedMonth: String,
        doctorId: String,
    ) = withApiErrorHandling(false) {
        retrofit.create(AppointmentDateService::class.java)
            .fetchAppointmentDates(
                consultationCategoryId = consultationCategoryId,
                selectedMonth = selectedMonth,
                doctorId = doctorId,
            )
    }
}
