/*
 * Serializable request body carrying only the email address for a password reset.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class PasswordResetParam(
    val email: String
)
