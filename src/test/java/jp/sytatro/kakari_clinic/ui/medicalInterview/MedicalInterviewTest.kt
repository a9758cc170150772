/*
 * Reaches the questionnaire from My page: the menu item, then the clinic, then the dialog's 進む. It
 * checks that the WebView loaded a token the server issued. Instead of running the page's script,
 * pageResult fetches the same page over HTTP and cuts out the object passed to JSON.stringify,
 * which is handed to the registered bridge the way the page would. A valid token must lead back to
 * TopActivity; the same page with only token=expired must show the session-timeout message.
 */
package jp.sytatro.kakari_clinic.ui.medicalInterview

import android.net.Uri
import android.widget.TextView
import resources.StringIds
import java.net.URL
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From My page a clinic's questionnaire opens with the token the server issued; the page's
 * answer through the JS bridge leads back to My page, and an expired token shows the app's message.
 */
@RunWith(RobolectricTestRunner::class)
class MedicalInterviewTest {
    @Test
    fun answerQuestionnaire() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.startMyPage(run.app)
            val top = run.start(run.nextStarted()!!, 3)
            JobKit.click(top.window.decorView, MENU)
            run.advance(1)
            val select = run.start(run.nextStarted()!!, 2)
            JobKit.click(select.window.decorView, "さくら内科クリニック")
            run.advance(1)
            // The latest dialog is the clinic's confirmation, and 進む goes ahead to the
            // questionnaire screen.
            JobKit.click(ShadowDialog.getLatestDialog().window!!.decorView, "進む")
            run.advance(2)
            val screen = run.start(run.nextStarted()!!, 2) as WebViewMedicalInterviewActivity
            val url = Uri.parse(shadowOf(screen.webView).lastLoadedUrl)
            // The loaded URL's token parameter must be one the server issued; the URL is the
            // message on failure.
            assertTrue(url.toString(), url.getQueryParameter("token") in run.server.store.issuedTokens)

            // The page, as the stand-in serves it, answers through the bridge the screen registered.
            val bridge = shadowOf(screen.webView).getJavascriptInterface("AndroidInterface") as WebViewMedicalInterviewActivity.WebAppInterface
            bridge.onNativeCompletionResult(pageResult(run, url))
            run.advance(1)
            assertEquals(TopActivity::class.java.name, run.nextStarted()!!.component!!.className)

            // clearQuery drops every parameter, so the page is fetched with token=expired alone.
            bridge.onNativeCompletionResult(pageResult(run, url.buildUpon().clearQuery().appendQueryParameter("token", "expired").build()))
            run.advance(1)
            val message = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)
            assertEquals(screen.getString(StringIds.medical_interview_session_timeout_message), message!!.text.toString())
        }
    }

    private fun pageResult(run: AppRun, url: Uri): String {
        // Rebuilds the address on the server's base URL from the loaded URL's path and query, so
        // the page served matches that token.
        val page = URL(run.server.baseUrl + url.path + "?" + url.query).readText()
        // The lazy match takes the object up to the first } that is followed by ), e.g.
        // JSON.stringify({"a":{"b":1}}) gives {"a":{"b":1}}. The object must sit on one line, and
        // no match throws on !!.
        return Regex("JSON.stringify\\((\\{.*?\\})\\)").find(page)!!.groupValues[1]
    }

    private companion object { const val MENU = "問診票に回答する" }
}
