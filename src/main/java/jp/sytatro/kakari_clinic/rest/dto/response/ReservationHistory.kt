/*
 * Serializable response wrapping the reservation details for a history listing.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class ReservationHistory(
    val reservations: List<ReservationDetail>,
)
