/*
 * Request body that wraps the reservation details under a nested reservation key, serialized with
 * kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ReservationParam(
    val reservation: Reservation
) {
    /**
     * Every field is a required non-null string, including the three IDs.
     */
    @Serializable
    data class Reservation(
        val consultationCategoryId: String,
        val patientId: String,
        val reservationBandCapacityId: String,
        val tel: String,
        val message: String
    )
}
