/*
 * Serializable payload holding a single boolean notification flag.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PrescriptionPromotion (
    val notificationEnabled: Boolean
)
