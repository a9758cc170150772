/*
 * Deletes the user's sessions with a bodiless DELETE wrapped in withApiErrorHandling(false), and
 * returns Unit.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE

class SessionDeleteApi : AbstractCoroutineApi() {
    interface SessionDeleteService {
        /**
         * The absolute URL means the base URL of the shared retrofit instance is not used for this
         * request.
         */
        @DELETE("https://api.example/patients/api/mobile/v1/user/sessions")
        suspend fun deleteUserSessions(): Response<NullResponse>
    }

    suspend fun deleteSessions() {
        withApiErrorHandling(false) {
            retrofit.create(SessionDeleteService::class.java).deleteUserSessions()
        }
    }
}
