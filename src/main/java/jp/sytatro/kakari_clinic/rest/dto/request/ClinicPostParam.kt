/*
 * Serializable request body carrying one clinic identifier string, keyed "clinicId".
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ClinicPostParam(
    val clinicId: String
)
