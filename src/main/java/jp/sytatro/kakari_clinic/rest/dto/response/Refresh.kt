/*
 * Holds an access token and refresh token, decoded from a response by kotlinx serialization.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class Refresh(
    val accessToken: String,
    val refreshToken: String
) : CommonResponse()
