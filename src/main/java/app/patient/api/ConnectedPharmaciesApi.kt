/*
 * Fetches the list of connected pharmacies with a GET that takes no parameters. The call is
 * wrapped in withApiErrorHandling(false), and its result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.ConnectedPharmacies
import retrofit2.Response
import retrofit2.http.GET

class ConnectedPharmaciesApi : AbstractCoroutineApi() {
    suspend fun fetchConnectedPharmacies() = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getConnectedPharmacies()
    }

    interface Service {
        /**
         * This absolute URL points at a different host from the patient endpoints. Retrofit uses a
         * full URL as given rather than joining it to the base URL.
         */
        @GET(value = "https://pharmacy-api.example/pharmacy/mobile/connected_pharmacies")
        suspend fun getConnectedPharmacies(): Response<ConnectedPharmacies>
    }
}
