/*
 * Fetches the detail of one past prescription, identified by a slug in the URL path of the
 * pharmacy mobile API. A fresh Retrofit proxy is created per call, and the GET runs inside
 * withApiErrorHandling with shouldHandleError set to true.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionHistoryDetail
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class PrescriptionHistoryDetailService : AbstractCoroutineApi() {
    suspend fun fetchPrescriptionHistoryDetail(
        prescriptionSlug: String,
    ) = withApiErrorHandling(shouldHandleError = true) {
        retrofit.create(PrescriptionHistoryDetailApi::class.java)
            .fetchPrescriptionHistoryDetail(prescriptionSlug)
    }

    interface PrescriptionHistoryDetailApi {
        @GET("https://mobile-patient-api.pharmacy.example/pharmacy/mobile/prescriptions/{prescriptionSlug}")
        suspend fun fetchPrescriptionHistoryDetail(
            @Path("prescriptionSlug") prescriptionSlug: String,
        ): Response<PrescriptionHistoryDetail>
    }
}
