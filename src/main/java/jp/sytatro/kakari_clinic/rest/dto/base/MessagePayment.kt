/*
 * Serializable holder of one string id; decoding fails when id is absent, since it has no default.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import kotlinx.serialization.Serializable

@Serializable
data class MessagePayment(
    val id: String,
)
