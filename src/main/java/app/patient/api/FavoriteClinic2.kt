/*
 * Adds a clinic to the user's favorites by posting the parameters as the body and returning the
 * FavoriteClinic reply through the inherited error-handling helper.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.request.ClinicPostParam
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * { link: /patients/api/mobile/v1/favorite_clinics }
 */
class FavoriteClinic2 : AbstractCoroutineApi() {

    /**
     * Add a new clinic to the user's list of favorite clinics.
     */
    suspend fun addFavoriteClinic(param: ClinicPostParam) = withApiErrorHandling(false) {
        // A new proxy of the nested interface is built from the inherited client on each call.
        retrofit.create(Api::class.java).addFavoriteClinic(param)
    }

    interface Api {
        @POST("https://service.example/patients/api/mobile/v1/favorite_clinics")
        suspend fun addFavoriteClinic(@Body param: ClinicPostParam): Response<FavoriteClinic>
    }
}
