/*
 * Updates the user's credit card by sending the parameters as a PUT body and returning the
 * CreditCard reply through the inherited error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.CreditCardParam
import jp.sytatro.kakari_clinic.rest.dto.response.CreditCard
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

/**
 * { link: /patients/api/mobile/v1/user/credit_card }
 */
class CreditCard2 : AbstractCoroutineApi() {
    /**
     * Update a user's credit card information.
     */
    suspend fun registerCreditCard(param: CreditCardParam) = withApiErrorHandling(false) {
        retrofit.create(Api::class.java).registerCreditCard(param)
    }

    interface Api {
        /**
         * No ID appears in the path, so every call targets the same fixed URL.
         */
        @PUT("https://service.example/patients/api/mobile/v1/user/credit_card")
        suspend fun registerCreditCard(@Body param: CreditCardParam): Response<CreditCard>
    }
}
