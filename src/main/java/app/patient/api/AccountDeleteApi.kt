/*
 * Deletes the account with a bodiless Retrofit DELETE that runs inside
 * withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE

class AccountDeleteApi : AbstractCoroutineApi() {
    interface AccountDeleteService {
        @DELETE("https://api.example/patients/api/mobile/v1/user")
        suspend fun deleteUser(): Response<NullResponse>
    }

    /**
     * This function has a block body, so the wrapper's result is thrown away and the function
     * returns Unit whatever the response holds.
     */
    suspend fun deleteAccount() {
        withApiErrorHandling(false) {
            retrofit.create(AccountDeleteService::class.java).deleteUser()
        }
    }
}
