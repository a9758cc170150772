/*
 * Reads the stored access and refresh tokens from Preferences, and refreshes them through the
 * token API, writing the new pair back.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.RefreshParam
import jp.sytatro.kakari_clinic.rest.dto.response.Refresh
import app.patient.api.TokenRefreshApi
import preference.Preferences

class AuthRepository(
    private val accessTokenApi: TokenRefreshApi,
    private val preferences: Preferences
) : ExclusiveRunner() {

    fun getAccessToken(): String = preferences.getAccessToken()

    fun getRefreshToken(): String = preferences.getRefreshToken()

    /**
     * The API result is saved with also and then returned. If the API call throws, saveTokens is
     * skipped and the stored tokens stay as they were.
     */
    suspend fun refreshToken(
        refreshToken: String
    ): Refresh = runExclusive {
        accessTokenApi.refreshToken(param = RefreshParam(refreshToken = refreshToken))
            .also {
                preferences.saveTokens(accessToken = it.accessToken, refreshToken = it.refreshToken)
            }
    }
}
