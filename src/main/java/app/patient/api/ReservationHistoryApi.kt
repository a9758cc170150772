/*
 * Fetches the reservation list as ReservationHistory with a GET that takes no parameters, run
 * inside withApiErrorHandling(true) like ReservationDetailApi.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationHistory

class ReservationHistoryApi : AbstractCoroutineApi() {

    interface ReservationHistoryService {
        /**
         * With no query or path parameters, the request is identical on every call.
         */
        @retrofit2.http.GET("https://patient-api.example/patients/api/mobile/v1/reservations")
        suspend fun fetchReservationHistory(): retrofit2.Response<ReservationHistory>
    }

    suspend fun fetchReservationHistory() = withApiErrorHandling(true) {
        retrofit.create(ReservationHistoryService::class.java)
            .fetchReservationHistory()
    }
}
