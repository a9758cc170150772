/*
 * Logs out a signed-up, activated account from its settings screen. The ログアウト button asks first,
 * and only the positive button starts the logout. After the run advances, three results are
 * checked together: the tutorial is the next screen started, the stored access token reads back as
 * an empty string, and a toast reports the logout.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.preferences.Preferences
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** On the account settings of a backed-up account, log out after confirming; the tutorial opens. */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    @Test
    fun logoutAfterConfirmOpensTutorialAndForgetsTokens() {
        AppRun().use { run ->
            JobKit.signUpActivated(run)
            val screen = run.start(Intent(run.app, AuthedAccountSettingActivity::class.java))
            JobKit.click(screen.window.decorView, "ログアウト")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.advance(5)

            // The !! fails the test if no screen was started after the confirmation.
            assertEquals(TutorialActivity::class.java.name, run.nextStarted()!!.component!!.className)
            assertEquals("", Preferences().getAccessToken())
            assertEquals("ログアウトしました", ShadowToast.getTextOfLatestToast())
        }
    }
}
