/*
 * Serializable response model that carries only the reservation id.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class ReservationCancel(
    val id: String
)
