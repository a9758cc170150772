/*
 * Registers a patient account by posting the given parameters as the JSON-converted request body
 * to the users endpoint. The call runs inside withApiErrorHandling with false, and that wrapper's
 * result becomes registerAccounts' return value.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.AccountsParam
import jp.sytatro.kakari_clinic.rest.dto.response.Accounts
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class AccountsApi : AbstractCoroutineApi() {
    suspend fun registerAccounts(accountsParam: AccountsParam) = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).postAccounts(accountsParam)
    }

    interface Service {
        @POST(value = "https://patient-api.example/patients/api/mobile/v1/users")
        suspend fun postAccounts(@Body accountsParam: AccountsParam): Response<Accounts>
    }
}
