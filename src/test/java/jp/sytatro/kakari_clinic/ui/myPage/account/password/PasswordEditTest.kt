/*
 * Changes a backed-up account's password after the device credential prompt passes. The edit
 * screen has two fields, the new password and its repeat. A mismatch shows an error line and
 * leaves the stored password as it was at sign-up. A match stores the new password, shows a toast
 * and finishes the screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.password

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.account.AuthedAccountSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

/** Settings > login information > device credential > new password twice; a mismatch is refused. */
@RunWith(RobolectricTestRunner::class)
class PasswordEditTest {
    @Test
    fun changePasswordAfterDeviceCredential() = AppRun().use { run ->
        JobKit.signUpActivated(run)
        val settings = run.start(Intent(run.app, AuthedAccountSettingActivity::class.java))
        JobKit.click(settings.window.decorView, "ログイン情報の変更")
        run.advance(1)
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        run.advance(1)

        val edit = run.start(run.nextStarted()!!) as PasswordEditActivity
        val root = edit.window.decorView
        fun submit(password: String, again: String) {
            // Destructuring takes the first two editable fields in layout order, the new password
            // and then the repeat; fewer than two fields throws.
            val (first, second) = JobKit.edits(root)
            first.setText(password)
            second.setText(again)
            JobKit.click(root, "変更する")
            run.advance(2)
        }
        val user = run.server.store.users.values.single()
        submit("NewPass123", "NewPass124")
        // The endsWith check allows any prefix before the mismatch text.
        assertTrue(run.texts(edit).any { it.endsWith("パスワードが一致しません") })
        assertEquals("Passw0rd!", user.password)

        submit("NewPass123", "NewPass123")
        assertEquals("NewPass123", user.password)
        assertEquals("パスワードを変更しました", ShadowToast.getTextOfLatestToast())
        assertTrue(edit.isFinishing)
    }
}
