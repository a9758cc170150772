/*
 * Fetches the WebView user auth token through runExclusive and returns the API's result unchanged.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import app.patient.api.WebViewToken2

class WebViewAuthRepository(
    private val webViewUserAuthApi: WebViewToken2,
) : ExclusiveRunner() {

    suspend fun fetchWebViewUserAuth() = runExclusive {
        webViewUserAuthApi.getWebViewToken()
    }
}
