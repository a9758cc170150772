/*
 * Holds one required string id, encoded and decoded through kotlinx.serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import kotlinx.serialization.Serializable

@Serializable
data class MessageVideoChat(
    val id: String,
)
