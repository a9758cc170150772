/*
 * Request body carrying a new password and its confirmation, decoded with kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class PasswordParam(
    val password: String,
    val passwordConfirmation: String
)
