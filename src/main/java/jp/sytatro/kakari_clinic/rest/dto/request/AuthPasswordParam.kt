/*
 * Serializable request body pairing one email string with one password string.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class AuthPasswordParam(
    val email: String,
    val password: String,
)
