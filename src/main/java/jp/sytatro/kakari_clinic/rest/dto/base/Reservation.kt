/*
 * Serializable reservation data that carries only its identifier.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import kotlinx.serialization.Serializable

@Serializable
data class Reservation(
    val id: String
)
