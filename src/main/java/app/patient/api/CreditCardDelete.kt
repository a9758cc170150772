/*
 * Deletes the user's credit card with a DELETE request that has no body, wrapped in the inherited
 * error-handling helper, and returns the helper's result.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE

/**
 * { link: /patients/api/mobile/v1/user/credit_card }
 */
class CreditCardDelete : AbstractCoroutineApi() {
    /**
     * Delete a user's credit card information.
     */
    suspend fun deleteCreditCard() = withApiErrorHandling(false) {
        retrofit.create(Api::class.java).deleteCreditCard()
    }

    interface Api {
        /**
         * This is the same URL as the card update endpoint, and only the HTTP method differs.
         */
        @DELETE("https://service.example/patients/api/mobile/v1/user/credit_card")
        suspend fun deleteCreditCard(): Response<NullResponse>
    }
}
