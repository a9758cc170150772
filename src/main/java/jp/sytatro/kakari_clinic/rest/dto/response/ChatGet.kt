/*
 * Serializable chat status response with two flags, deleted message ids and an updatedAt string.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class ChatGet(
    var enableChat: Boolean,
    var clinicOpen: Boolean,
    val deletedMessageIds: List<String>,
    val updatedAt: String,
) : CommonResponse()
