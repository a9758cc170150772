package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.SearchPharmacies

class PharmacySearchApi : AbstractCoroutineApi() {

    interface PharmacySearchService {
        /**
         * This uses a different host from every other service in these files. The name
         * filtering_pharmacies is snake_case, unlike the camelCase parameter names elsewhere.
         */
        @Kc.f_2("https://mobile-patient-api.example/pharmacy/mobile/pharmacies")
        suspend fun searchPharmacies(
            @Kc.t_2("latitude") latitude: String,
            @Kc.t_2("longitude") longitude: String,
            @Kc.t_2("filtering_pharmacies") filteringPharmacies: String,
        ): Ic.w_2<SearchPharmacies?>
    }

    /**
     * The coordinates arrive as Strings and are forwarded unchanged, so formatting them is up to
     * the caller.
     */
    suspend fun searchPharmacies(
        latitude: String,
        longitude: String,
        filteringPharmacies: String
    ) = withApiErrorHandling(false) {
        retrofit.b(PharmacySearchService::class.java)
            .searchPharmacies(
                latitude = latitude,
                longitude = longitude,
                filteringPharmacies = filteringPharmacies
            )
    }
}
