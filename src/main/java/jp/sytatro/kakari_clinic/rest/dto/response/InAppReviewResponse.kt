/*
 * Serializable response body with a single available flag, extending CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class InAppReviewResponse(
        val available: Boolean
) : CommonResponse()
