/*
 * Serializable single-token response that subclasses CommonResponse, so it fits wherever that base
 * type is expected.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class WebViewToken(
    val token: String
) : CommonResponse()
