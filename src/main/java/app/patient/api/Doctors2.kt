package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Doctors
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * { link: /patients/api/mobile/v1/consultation_categories/{consultationCategoryId}/doctors }
 */
class Doctors2 : AbstractCoroutineApi() {

    /**
     * Return a list of doctors for a consultation category.
     *
     * @param   consultationCategoryId  The ID of the consultation category to get information about
     * @return  Doctors in the relevant consultation category
     */
    suspend fun getDoctors(consultationCategoryId: String) = withApiErrorHandling(true) {
        // retrofit.create builds a new Api proxy on every call; consultationCategoryId is
        // URL-encoded into the path, so reserved characters such as / are escaped.
        retrofit.create(Api::class.java).getDoctors(consultationCategoryId)
    }

    interface Api {
        @GET("https://service.example/patients/api/mobile/v1/consultation_categories/{consultationCategoryId}/doctors")
        suspend fun getDoctors(@Path("consultationCategoryId") consultationCategoryId: String): Response<Doctors>
    }
}
