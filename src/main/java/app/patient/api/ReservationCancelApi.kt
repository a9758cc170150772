package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationCancel

class ReservationCancelApi : AbstractCoroutineApi() {

    interface ReservationCancelService {
        @Kc.n_2("https://patient-api.example/patients/api/mobile/v1/reservations/{reservationId}/cancel")
        suspend fun cancelReservation(
            @Kc.s_2("reservationId") reservationId: String,
        ): Ic.w_2<ReservationCancel?>
    }

    /**
     * The block body makes this return Unit, so whatever withApiErrorHandling yields is dropped
     * and callers never see the ReservationCancel body.
     */
    suspend fun cancelReservation(
        reservationId: String
    ) {
        withApiErrorHandling(false) {
            retrofit.b(ReservationCancelService::class.java)
                .cancelReservation(
                    reservationId = reservationId
                )
        }
    }
}
