package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * 本文を使わない API のレスポンス。2xx で本文が空のときも AbstractCoroutineApi がこれを返す。
 */
@Serializable
class NullResponse : CommonResponse()
