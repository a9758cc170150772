package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

/**
 * @param messageId メッセージID
 * @param url ファイルURL
 */
@Serializable
data class MessageFile(val messageId: String, val url: String)
