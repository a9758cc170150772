/*
 * Carries a card image URL and a retake flag, decoded through kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class HealthInsuranceCard(
    val imageUrl: String,
    val retakeEnabled: Boolean,
)
