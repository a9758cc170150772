/*
 * Request body carrying a list of message IDs, encoded by kotlinx.serialization as an array.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class MessageFileUrlsParam(
    val messageIds: List<String>
)
