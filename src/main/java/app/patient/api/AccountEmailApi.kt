/*
 * Changes the account email by sending an AccountEmailParam as the request body of a PATCH,
 * wrapped in withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AccountEmailParam
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PATCH

class AccountEmailApi : AbstractCoroutineApi() {
    interface AccountEmailService {
        /**
         * The method name starts with put, but the HTTP method is PATCH. Retrofit serializes param
         * with the converter configured on the shared retrofit instance.
         */
        @PATCH("https://api.example/patients/api/mobile/v1/user/email")
        suspend fun putAccountEmail(@Body param: AccountEmailParam): Response<NullResponse>
    }

    /**
     * Returns Unit because the wrapper's result is dropped.
     */
    suspend fun changeAccountEmail(param: AccountEmailParam) {
        withApiErrorHandling(false) {
            retrofit.create(AccountEmailService::class.java).putAccountEmail(param)
        }
    }
}
