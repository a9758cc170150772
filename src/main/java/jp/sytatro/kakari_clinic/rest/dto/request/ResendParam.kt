/*
 * Request body with a single email field whose type allows null.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class ResendParam(
    val email: String?
)
