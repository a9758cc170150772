/*
 * Fetches NewArrivals with a GET that takes no arguments, passing true to withApiErrorHandling and
 * returning the body it yields.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NewArrivals
import retrofit2.Response
import retrofit2.http.GET

class FetchNewArrivals : AbstractCoroutineApi() {
    suspend fun fetchNewArrivals(): NewArrivals {
        return withApiErrorHandling(true) {
            retrofit.create(NewArrivalsService::class.java).getNewArrivals()
        }
    }
    interface NewArrivalsService {
        /**
         * An absolute URL in the annotation overrides the Retrofit instance's base URL, so this
         * request goes to this host whatever base URL is configured.
         */
        @GET("https://main-api.example/patients/api/mobile/v1/new_arrivals")
        suspend fun getNewArrivals(): Response<NewArrivals>
    }
}
