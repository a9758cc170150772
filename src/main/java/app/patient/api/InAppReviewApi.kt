/*
 * Fetches the in-app review response with a GET that has no parameters, creating the Retrofit
 * service on each call and passing its Response to the shared API error handling.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.InAppReviewResponse
import retrofit2.Response
import retrofit2.http.GET

class InAppReviewApi : AbstractCoroutineApi() {
  interface InAppReviewService {
    @GET("https://api.example/patients/api/mobile/v1/in_app_review")
    suspend fun fetchInAppReview(): Response<InAppReviewResponse>
  }

  suspend fun getInAppReview() = withApiErrorHandling(false) {
    getRetrofit().create(InAppReviewService::class.java).fetchInAppReview()
  }
}
