/*
 * Registers a prescription pharmacy for a reservation by POSTing the parameter object as the
 * request body, with the reservation id in the path. Converting param to the body is left to the
 * converter on the shared retrofit instance. The call runs in withApiErrorHandling with
 * shouldHandleError set to false, and its result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionPharmacyPostParam
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

class PrescriptionPharmacyCreateService : AbstractCoroutineApi() {
    suspend fun createPrescriptionPharmacy(reservationId: String, param: PrescriptionPharmacyPostParam) =
        withApiErrorHandling(shouldHandleError = false) {
            retrofit.create(PrescriptionPharmacyCreateApi::class.java).postPrescriptionPharmacy(reservationId, param)
        }

    interface PrescriptionPharmacyCreateApi {
        @POST("https://patient-api.clinic.example/patients/api/mobile/v1/reservations/{reservationId}/prescription_pharmacies")
        suspend fun postPrescriptionPharmacy(
            @Path("reservationId") reservationId: String,
            @Body param: PrescriptionPharmacyPostParam,
        ): Response<PrescriptionPharmacy>
    }
}
