/*
 * Creates a reservation by POSTing a ReservationParam and returns the result of
 * withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.ReservationParam
import jp.sytatro.kakari_clinic.rest.dto.response.Reservation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class ReservationCreateApi : AbstractCoroutineApi() {
    interface ReservationCreateService {
        @POST("https://api.example/patients/api/mobile/v1/reservations")
        suspend fun postReservation(@Body param: ReservationParam): Response<Reservation>
    }

    /**
     * The Unit-returning calls here that pass false discard the wrapper's result, but this one
     * returns it to the caller.
     */
    suspend fun createReservation(param: ReservationParam) =
        withApiErrorHandling(false) {
            retrofit.create(ReservationCreateService::class.java).postReservation(param)
        }
}
