/*
 * Serializable request body holding only one email address string.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class AccountEmailParam(
    val email: String,
)
