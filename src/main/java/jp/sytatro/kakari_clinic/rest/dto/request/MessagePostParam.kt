/*
 * Serializable request body for posting one message.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import kotlinx.serialization.Serializable

/**
 * Only lastMessageId has no default, so every caller must pass it explicitly, even as null.
 */
@Serializable
data class MessagePostParam(
    val contentTypeCode: String = MessageTypeEnum.TEXT.code,
    val content: String? = null,
    val fileUri: String? = null,
    val lastMessageId: String?
)
