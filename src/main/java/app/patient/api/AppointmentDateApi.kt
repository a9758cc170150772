package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate

class AppointmentDateApi : AbstractCoroutineApi() {

    interface AppointmentDateService {
        /**
         * consultationCategoryId fills the path segment. selectedMonth and doctorId are sent under
         * the exact names in their annotations, so renaming those strings changes the request.
         */
        @Kc.f_2("https://patient-api.example/patients/api/mobile/v1/consultation_categories/{consultationCategoryId}/reservation_daily_capacities")
        suspend fun fetchAppointmentDates(
            @Kc.s_2("consultationCategoryId") consultationCategoryId: String,
            @Kc.t_2("selectedMonth") selectedMonth: String,
            @Kc.t_2("doctorId") doctorId: String,
        ): Ic.w_2<AppointmentDate?>
    }

    /**
     * All three arguments are non-null Strings forwarded unchanged, so producing the month format
     * is the caller's job.
     */
    suspend fun fetchAppointmentDates(
        consultationCategoryId: String,
        selectedMonth: String,
        doctorId: String,
    ) = withApiErrorHandling(false) {
        retrofit.b(AppointmentDateService::class.java)
            .fetchAppointmentDates(
                consultationCategoryId = consultationCategoryId,
                selectedMonth = selectedMonth,
                doctorId = doctorId,
            )
    }
}
