/*
 * Sends a PATCH for one video chat by ID and returns the VideoChat reply through the inherited
 * error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.VideoChat
import retrofit2.Response
import retrofit2.http.PATCH
import retrofit2.http.Path

/**
 * Unlike the other endpoints, the helper flag here comes from the caller's handleError argument,
 * which defaults to false.
 */
class VideoChat2 : AbstractCoroutineApi() {

    /**
     * { link: /patients/api/mobile/v1/video_chats/{id} }
     */
    suspend fun getVideoChat(id: String, handleError: Boolean = false) = withApiErrorHandling(handleError) {
        retrofit.create(Api::class.java).getVideoChat(id)
    }

    interface Api {
        @PATCH("https://service.example/patients/api/mobile/v1/video_chats/{id}")
        suspend fun getVideoChat(
                @Path("id") id: String
        ): Response<VideoChat>
    }
}
