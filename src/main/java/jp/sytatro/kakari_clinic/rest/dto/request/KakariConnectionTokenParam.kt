/*
 * Request body holding a single pharmacy ID, serialized with kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class KakariConnectionTokenParam(
    val kakariPharmacyId: String
)
