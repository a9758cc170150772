/*
 * Serializable request body with the same email and password string fields.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class BackupsParam(
    val email: String,
    val password: String,
)
