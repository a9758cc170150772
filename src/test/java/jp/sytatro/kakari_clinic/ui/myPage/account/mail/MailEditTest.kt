/*
 * Changes a backed-up account's e-mail address from the settings screen, which opens the edit
 * screen only after the device credential prompt passes through Robolectric's biometric shadow. A
 * carrier address brings up a warning dialog, and its negative button returns to the form without
 * recording anything. An ordinary address is stored as pending until the mailed code is activated
 * on the store. The same user object from the store is held throughout, so its fields show each
 * change as the steps run.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.mail

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.account.AuthedAccountSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.account.mail.complete.MailChangeCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowDialog

/** Settings > the address > device credential > new address (a carrier one is questioned) > done; the mailed link confirms it. */
@RunWith(RobolectricTestRunner::class)
class MailEditTest {
    @Test
    fun changeEmailAfterDeviceCredentialThenConfirmByMail() = AppRun().use { run ->
        JobKit.signUpActivated(run)
        val settings = run.start(Intent(run.app, AuthedAccountSettingActivity::class.java))
        JobKit.click(settings.window.decorView, "タップするとメールアドレスを変更できます")
        run.advance(1)
        // Passes the credential prompt that the tap opened. Without this step no edit screen is
        // started.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        run.advance(1)

        // The cast fails the test if the started screen is not the edit screen.
        val edit = run.start(run.nextStarted()!!) as MailEditActivity
        assertTrue("taro@example.com" in run.texts(edit))
        fun submit(email: String) {
            JobKit.edits(edit.window.decorView).first().setText(email)
            JobKit.click(edit.window.decorView, "変更する")
            run.advance(2)
        }
        val user = run.server.store.users.values.single()
        // A carrier address is questioned first; choosing to change it sends nothing.
        submit("hanako@docomo.ne.jp")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.findViewById<TextView>(android.R.id.message)!!.text.startsWith("携帯電話会社のメールアドレスは"))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        run.advance(1)
        // pendingEmail is still null, so choosing to change the address sent no change request.
        assertEquals(null, user.pendingEmail)

        submit("hanako@example.com")
        assertEquals("hanako@example.com", user.pendingEmail)
        val complete = run.start(run.nextStarted()!!) as MailChangeCompleteActivity
        JobKit.click(complete.window.decorView, "閉じる")
        assertEquals(AuthedAccountSettingActivity::class.java.name, run.nextStarted()!!.component!!.className)

        // The code in the last mail, the confirmation just sent, activates the change on the
        // store.
        run.server.store.activate(run.server.mails.last().code!!)
        assertEquals("hanako@example.com", user.email)
    }
}
