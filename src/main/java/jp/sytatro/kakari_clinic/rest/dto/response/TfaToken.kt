/*
 * Serializable CommonResponse subtype whose only own field is the tfaToken string.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class TfaToken(
    val tfaToken: String,
) : CommonResponse()
