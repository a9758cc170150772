/*
 * Serializable response that wraps a list of Message values and extends CommonResponse, like
 * MessageFiles does.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import kotlinx.serialization.Serializable

@Serializable
data class MessageGet(val messages: List<Message>) : CommonResponse()
