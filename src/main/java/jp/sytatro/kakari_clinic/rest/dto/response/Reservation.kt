/*
 * Serializable response model for one reservation; prescriptionPromotion may be null.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class Reservation(
    val id: String,
    val prescriptionPromotion: PrescriptionPromotion?,
    val clinicId: String,
    val medicalInterviewExists: Boolean
)
