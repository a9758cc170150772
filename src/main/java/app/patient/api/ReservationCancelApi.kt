/*
 * Cancels a reservation by sending a PATCH with no body to its cancel path, run inside
 * withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationCancel

class ReservationCancelApi : AbstractCoroutineApi() {

    interface ReservationCancelService {
        @retrofit2.http.PATCH("https://patient-api.example/patients/api/mobile/v1/reservations/{reservationId}/cancel")
        suspend fun cancelReservation(
            @retrofit2.http.Path("reservationId") reservationId: String,
        ): retrofit2.Response<ReservationCancel>
    }

    suspend fun cancelReservation(
        reservationId: String
    ) {
        // The ReservationCancel response is dropped, so cancelReservation returns Unit and callers
        // see no cancel details.
        withApiErrorHandling(false) {
            retrofit.create(ReservationCancelService::class.java)
                .cancelReservation(
                    reservationId = reservationId
                )
        }
    }
}
