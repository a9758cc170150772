/*
 * Removes a favorite clinic by id with a DELETE request wrapped in withApiErrorHandling(false).
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.NullResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Path

class FavoriteClinicApi : AbstractCoroutineApi() {
    /**
     * The block body returns Unit, so the wrapper's result, typed with the NullResponse body, is
     * dropped. Callers learn only that the call completed or that an exception escaped the
     * wrapper.
     */
    suspend fun deleteFavoriteClinic(id: String) {
        withApiErrorHandling(false) {
            retrofit.create(Service::class.java).deleteFavoriteClinic(id)
        }
    }

    interface Service {
        @DELETE("https://patient-api.example/patients/api/mobile/v1/favorite_clinics/{id}")
        suspend fun deleteFavoriteClinic(
            @Path("id") id: String
        ): Response<NullResponse>
    }
}
