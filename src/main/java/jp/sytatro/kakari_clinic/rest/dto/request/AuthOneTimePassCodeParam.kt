/*
 * Serializable request body that sends tfaToken together with the otpCode string.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class AuthOneTimePassCodeParam(
    val tfaToken: String,
    val otpCode: String
)
