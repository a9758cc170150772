/*
 * Serializable response record with a video chat token, session id, in-app review flag and a
 * seconds count.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class VideoChat(
    val token: String,
    val sessionId: String,
    val inAppReviewAvailable: Boolean,
    val reviewRequestableSeconds: Int,
)
