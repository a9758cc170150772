/*
 * Fetches the top data with a GET that takes no parameters. A fresh Service proxy is created on
 * each call, and the request runs inside withApiErrorHandling(false), whose result is returned.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.Top
import retrofit2.Response
import retrofit2.http.GET

class TopApi : AbstractCoroutineApi() {
    suspend fun fetchTop() = withApiErrorHandling(false) {
        retrofit.create(Service::class.java).getTop()
    }

    interface Service {
        @GET(value = "https://patient-api.example/patients/api/mobile/v1/top")
        suspend fun getTop(): Response<Top>
    }
}
