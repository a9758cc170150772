/*
 * Runs the forgotten-password path from LoginActivity. The account is activated first, so the
 * address is one the server knows. The reset screen takes the address, and sending must leave a
 * reset mail on the server and open PasswordResetConfirmationActivity, which must show that
 * address.
 */
package jp.sytatro.kakari_clinic.ui.login.reset

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.login.LoginActivity
import jp.sytatro.kakari_clinic.ui.login.reset.confirmation.PasswordResetConfirmationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the login form, ask for a reset link for a known address; the link is mailed and the confirmation shows. */
@RunWith(RobolectricTestRunner::class)
class PasswordResetTest {
    @Test
    fun knownAddressGetsTheLinkAndTheConfirmation() = AppRun().use { run ->
        JobKit.signUpActivated(run, "taro@example.com")
        val login = run.start(Intent(run.app, LoginActivity::class.java))
        // The link's label is read from its string resource, so the tap follows the resource
        // rather than a copied literal.
        JobKit.click(login.window.decorView, login.getString(jp.sytatro.kakari_clinic.R.string.account_edit_forgot_password))
        run.advance(1)
        val screen = run.start(run.nextStarted()!!.also { assertEquals(PasswordResetActivity::class.java.name, it.component?.className) })
        // single() requires the reset screen to have exactly one text field.
        JobKit.edits(screen.window.decorView).single().setText("taro@example.com")
        JobKit.click(screen.window.decorView, "送信する")
        run.advance(2)
        // The last mail the server recorded must have the reset subject, which shows the send
        // reached the server.
        assertEquals("【パスワード再設定】", run.server.mails.last().subject)
        val next = run.nextStarted()!!
        assertEquals(PasswordResetConfirmationActivity::class.java.name, next.component?.className)
        val confirm = run.start(next)
        assertTrue(run.texts(confirm).toString(), run.texts(confirm).any { "taro@example.com" in it })
    }
}
