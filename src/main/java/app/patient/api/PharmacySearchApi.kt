/*
 * Searches pharmacies near a coordinate with one GET request and returns the
 * withApiErrorHandling(false) result for SearchPharmacies.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacies

class PharmacySearchApi : AbstractCoroutineApi() {

    interface PharmacySearchService {
        /**
         * Unlike the other services here, this URL points to a different host.
         */
        @retrofit2.http.GET("https://mobile-patient-api.example/pharmacy/mobile/pharmacies")
        suspend fun searchPharmacies(
            @retrofit2.http.Query("latitude") latitude: String,
            @retrofit2.http.Query("longitude") longitude: String,
            @retrofit2.http.Query("filtering_pharmacies") filteringPharmacies: String,
        ): retrofit2.Response<SearchPharmacies>
    }

    suspend fun searchPharmacies(
        latitude: String,
        longitude: String,
        filteringPharmacies: String
    ) = withApiErrorHandling(false) {
        retrofit.create(PharmacySearchService::class.java)
            .searchPharmacies(
                latitude = latitude,
                longitude = longitude,
                filteringPharmacies = filteringPharmacies
            )
    }
}
