/*
 * Fetches one reservation's ReservationDetail by id with a GET request and returns the
 * withApiErrorHandling result.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail

class ReservationDetailApi : AbstractCoroutineApi() {

    interface ReservationDetailService {
        @retrofit2.http.GET("https://patient-api.example/patients/api/mobile/v1/reservations/{reservationId}")
        suspend fun fetchReservationDetail(
            @retrofit2.http.Path("reservationId") reservationId: String
        ): retrofit2.Response<ReservationDetail>
    }

    suspend fun fetchReservationDetail(
        reservationId: String
    ) = withApiErrorHandling(true) {
        retrofit.create(ReservationDetailService::class.java)
            .fetchReservationDetail(
                reservationId = reservationId
            )
    }
}
