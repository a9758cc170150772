/*
 * Serializable request body carrying only the pharmacy slug for a referral.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

@kotlinx.serialization.Serializable
data class PharmacyReferralRequestParam(
    val scuelPharmacySlug: String,
)
