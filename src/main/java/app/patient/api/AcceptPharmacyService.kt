/*
 * Fetches one pharmacy's details from the pharmacy mobile API, with the slug placed in the URL
 * path. fetchAcceptPharmacy creates a Retrofit proxy on each call, runs the GET inside
 * withApiErrorHandling with shouldHandleError set to true, and returns that wrapper's result.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.AcceptPharmacy
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class AcceptPharmacyService : AbstractCoroutineApi() {
    suspend fun fetchAcceptPharmacy(
        pharmacySlug: String,
    ) = withApiErrorHandling(shouldHandleError = true) {
        retrofit.create(AcceptPharmacyApi::class.java).fetchAcceptPharmacy(pharmacySlug)
    }

    interface AcceptPharmacyApi {
        @GET("https://mobile-patient-api.pharmacy.example/pharmacy/mobile/prescriptions/pharmacies/{pharmacySlug}")
        suspend fun fetchAcceptPharmacy(
            @Path("pharmacySlug") pharmacySlug: String,
        ): Response<AcceptPharmacy>
    }
}
