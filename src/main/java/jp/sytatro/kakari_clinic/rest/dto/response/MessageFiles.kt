package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * メッセージで公開されたファイルに対するURL情報
 */
@Serializable
data class MessageFiles(val files: List<MessageFile>) : CommonResponse()
