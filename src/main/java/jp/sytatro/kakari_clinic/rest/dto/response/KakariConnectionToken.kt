/*
 * Serializable holder of one token string; unlike most responses here, it doesn't extend
 * CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
    data class KakariConnectionToken(
    val token: String,
)
