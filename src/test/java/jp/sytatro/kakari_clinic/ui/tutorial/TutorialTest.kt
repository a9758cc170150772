package jp.sytatro.kakari_clinic.ui.tutorial

import android.content.Intent
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.login.LoginActivity
import jp.sytatro.kakari_clinic.ui.webView.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J2: the intro pages offer the privacy policy and login. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    @Test
    fun pagesThenPolicyAndLoginChoices() = AppRun().use { run ->
        val tutorial = run.start(Intent(run.app, TutorialActivity::class.java)) as TutorialActivity
        tutorial.viewPager.currentItem = 3
        run.advance(1)
        assertTrue("処方箋を薬局へ" in run.texts(tutorial))

        fun choose(label: String): String? {
            JobKit.click(tutorial.window.decorView, label)
            run.advance(2)
            return run.nextStarted()?.component?.className
        }
        assertEquals(WebViewActivity::class.java.name, choose("プライバシーポリシー"))
        assertEquals(LoginActivity::class.java.name, choose("ログインはこちら"))
    }
}
