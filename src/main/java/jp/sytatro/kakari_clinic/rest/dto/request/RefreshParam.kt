/*
 * Request body holding one non-null refresh token, decoded with kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class RefreshParam(
    val refreshToken: String
)
