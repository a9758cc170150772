/*
 * Starts TutorialActivity directly, moves its ViewPager to index 3 (the fourth page) and checks
 * that page's text. It then taps three labels in turn, each time reading the class name of the
 * next started intent. After the register tap, it reads the agreed policy version from the
 * DataStorePreferences singleton and expects it to match the tutorialSecondButtonLabel string
 * resource.
 */
package jp.sytatro.kakari_clinic.ui.tutorial

import android.content.Intent
import app.flow.DataStorePreferences
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.login.LoginActivity
import jp.sytatro.kakari_clinic.ui.register.RegisterClinicCheckCodeActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The intro pages lead to the privacy policy, login, and register, which accepts the policy
 * (through the app's logout of any old session, with Firebase started from the manifest).
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun pagesThenPolicyLoginAndRegister() = AppRun().use { run ->
        val tutorial = run.start(Intent(run.app, TutorialActivity::class.java)) as TutorialActivity
        tutorial.viewPager.currentItem = 3
        run.advance(1)
        assertTrue("処方箋を薬局へ" in run.texts(tutorial))

        // choose returns null when no activity was started, so a label that starts nothing fails
        // the equality check instead of throwing. The seconds argument lets a slower step, such as
        // register, wait longer than the default of two.
        fun choose(label: String, seconds: Long = 2): String? {
            JobKit.click(tutorial.window.decorView, label)
            run.advance(seconds)
            return run.nextStarted()?.component?.className
        }
        assertEquals(WebViewActivity::class.java.name, choose("プライバシーポリシー"))
        assertEquals(LoginActivity::class.java.name, choose("ログインはこちら"))
        // Register first logs out any earlier account (local data, Firebase token), then saves the policy.
        assertEquals(RegisterClinicCheckCodeActivity::class.java.name, choose("新規登録", 5))
        // runBlocking with first() takes only the flow's current value. So the agreement must
        // already be saved when choose returns, or the check sees an older value.
        val accepted = runBlocking { JobKit.singleton<DataStorePreferences>("dataStorePreferencesProvider").observePolicyAgreeVersion().first() }
        assertEquals(tutorial.getString(jp.sytatro.kakari_clinic.R.string.tutorialSecondButtonLabel), accepted)
    }
}
