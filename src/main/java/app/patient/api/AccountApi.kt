/*
 * Fetches the account resource with a Retrofit GET and returns whatever withApiErrorHandling
 * yields when given true and that call.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Account
import retrofit2.Response
import retrofit2.http.GET

class AccountApi : AbstractCoroutineApi() {
    interface AccountService {
        /**
         * The annotation holds an absolute URL, so Retrofit sends the request there instead of
         * using the base URL of the shared retrofit instance.
         */
        @GET("https://api.example/patients/api/mobile/v1/user")
        suspend fun getAccount(): Response<Account>
    }

    suspend fun fetchAccount() = withApiErrorHandling(true) {
        retrofit.create(AccountService::class.java).getAccount()
    }
}
