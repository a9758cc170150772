/*
 * Sends a PUT to a reservation's prescription pharmacy resource, naming both records only through
 * path segments, so the request has no body. The call runs inside withApiErrorHandling with
 * shouldHandleError set to false, and the wrapper's result is returned to the caller.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import retrofit2.Response
import retrofit2.http.PUT
import retrofit2.http.Path

class PrescriptionPharmacyUpdateService: AbstractCoroutineApi() {
    suspend fun updatePrescriptionPharmacy(reservationId: String, prescriptionPharmacyId: String) =
        withApiErrorHandling(shouldHandleError = false) {
            retrofit.create(PrescriptionPharmacyUpdateApi::class.java)
                .putPrescriptionPharmacy(reservationId, prescriptionPharmacyId)
        }

    interface PrescriptionPharmacyUpdateApi {
        @PUT("https://patient-api.clinic.example/patients/api/mobile/v1/reservations/{reservationId}/prescription_pharmacies/{prescriptionPharmacyId}")
        suspend fun putPrescriptionPharmacy(
            @Path("reservationId") reservationId: String,
            @Path("prescriptionPharmacyId") prescriptionPharmacyId: String,
        ): Response<PrescriptionPharmacy>
    }
}
