/*
 * Requests a web view token with an empty POST and returns the WebViewToken reply through the
 * inherited error-handling helper, called with false.
 */
package app.patient.api

import jp.sytatro.kakari_clinic.rest.base.AbstractCoroutineApi
import jp.sytatro.kakari_clinic.rest.dto.response.WebViewToken
import retrofit2.Response
import retrofit2.http.POST

/**
 * { link: /patients/api/mobile/v1/webview_user_auth/token }
 */
class WebViewToken2 : AbstractCoroutineApi() {

    suspend fun getWebViewToken() = withApiErrorHandling(false) {
        retrofit.create(Api::class.java).getWebViewToken()
    }

    interface Api {
        /**
         * This method takes no parameters, so the request carries no body.
         */
        @POST("https://service.example/patients/api/mobile/v1/webview_user_auth/token")
        suspend fun getWebViewToken(): Response<WebViewToken>
    }
}
