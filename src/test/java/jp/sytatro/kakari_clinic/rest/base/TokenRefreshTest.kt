/*
 * Signs up, makes the server reject the stored access token, then calls TopRepository.refreshTop.
 * It passes only if the refresh token has changed and a device id has been stored, which shows
 * that the token was renewed and the fetch was repeated.
 */
package jp.sytatro.kakari_clinic.rest.base

import app.preferences.Preferences
import app.repository.TopRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An expired access token (401) is renewed with the refresh token and the call is made again. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    @Test
    fun expiredTokenIsRefreshedAndTheTopFetchRetried() = AppRun().use { run ->
        JobKit.signUp()
        val before = Preferences().getRefreshToken()
        // Precondition: the device id is empty right after sign-up, so a non-empty one at the end
        // comes from the repeated fetch.
        assertEquals("", Preferences().getDeviceId())
        run.server.store.expireAccessTokens()

        val top = JobKit.singleton<TopRepository>("topRepositoryProvider")
        // runBlocking waits for the whole exchange, the 401, the renewal and the retry, before the
        // checks below.
        runBlocking { top.refreshTop() }

        // The stand-in rotates the refresh token on each use, and the retried fetch saved the device id.
        assertNotEquals(before, Preferences().getRefreshToken())
        assertNotEquals("", Preferences().getDeviceId())
    }
}
