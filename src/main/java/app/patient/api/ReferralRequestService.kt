/*
 * Submits a pharmacy referral request by POSTing the parameter object as the request body. The
 * call runs inside withApiErrorHandling with shouldHandleError set to false, and
 * submitReferralRequest returns Unit.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.PharmacyReferralRequestParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class ReferralRequestService : AbstractCoroutineApi() {
    suspend fun submitReferralRequest(
        param: PharmacyReferralRequestParam,
    ) {
        withApiErrorHandling(shouldHandleError = false) {
            retrofit.create(ReferralRequestApi::class.java).postReferralRequest(param)
        }
    }

    interface ReferralRequestApi {
        /**
         * Response<Void> means no response body is parsed.
         */
        @POST("https://mobile-patient-api.pharmacy.example/pharmacy/mobile/pharmacies/referral_requests")
        suspend fun postReferralRequest(
            @Body param: PharmacyReferralRequestParam,
        ): Response<Void>
    }
}
