package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail

class ReservationDetailApi : AbstractCoroutineApi() {

    interface ReservationDetailService {
        @Kc.f_2("https://patient-api.example/patients/api/mobile/v1/reservations/{reservationId}")
        suspend fun fetchReservationDetail(
            @Kc.s_2("reservationId") reservationId: String
        ): Ic.w_2<ReservationDetail?>
    }

    suspend fun fetchReservationDetail(
        reservationId: String
    ) = withApiErrorHandling(true) {
        retrofit.b(ReservationDetailService::class.java)
            .fetchReservationDetail(
                reservationId = reservationId
            )
    }
}
