/*
 * Lists prescription history from the pharmacy mobile API, running the GET inside
 * withApiErrorHandling with shouldHandleError set to true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionHistories
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

class PrescriptionHistoryListService : AbstractCoroutineApi() {
    suspend fun fetchPrescriptionHistories(
        slug: String?,
    ) = withApiErrorHandling(shouldHandleError = true) {
        retrofit.create(PrescriptionHistoryListApi::class.java).fetchPrescriptionHistories(slug)
    }

    interface PrescriptionHistoryListApi {
        /**
         * A null slug makes Retrofit omit the kfcPatientSlug query parameter, so the URL then has
         * no query string.
         */
        @GET("https://mobile-patient-api.pharmacy.example/pharmacy/mobile/prescriptions")
        suspend fun fetchPrescriptionHistories(
            @Query("kfcPatientSlug") slug: String?,
        ): Response<PrescriptionHistories>
    }
}
