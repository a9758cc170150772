/*
 * Fetches the promotion pages of one clinic with a GET keyed by clinicId. It follows the same
 * pattern as ClinicAccessApi and differs only in the path suffix and the response type.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PromotionPages
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class PromotionPagesApi : AbstractCoroutineApi() {
    interface PromotionPagesService {
        @GET("https://api.example/patients/api/mobile/v1/clinics/{clinicId}/promotion_pages")
        suspend fun getPromotionPages(@Path("clinicId") clinicId: String): Response<PromotionPages>
    }

    /**
     * This function has an expression body, so its return type is inferred from
     * withApiErrorHandling and would change if that wrapper's signature changed.
     */
    suspend fun fetchPromotionPages(clinicId: String) = withApiErrorHandling(true) {
        retrofit.create(PromotionPagesService::class.java).getPromotionPages(clinicId)
    }
}
