/*
 * Logs in through LoginActivity and AuthenticationCodeActivity to an activated account. A wrong
 * password must show the error text on the login screen, the right one must open the code screen,
 * a wrong code must show a dialog, and the mailed code must store an access token and open
 * TopActivity showing the clinic. The private button finder matches only Buttons and ignores
 * visibility; it is needed because the form's heading repeats the button's word, and JobKit.click
 * could hit the heading instead.
 */
package jp.sytatro.kakari_clinic.ui.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.preferences.Preferences
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.authentication.AuthenticationCodeActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * Log in with e-mail and password, then the one-time code the stand-in mailed; a wrong password
 * and a wrong code each show the app's message, the right ones end on Top with the account's clinic.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /** The button showing [text] (the form's heading shows the same word). */
    private fun button(v: View, text: String): View? = when (v) {
        is android.widget.Button -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { button(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun passwordThenMailedCodeOpensTopWithTheClinic() = AppRun().use { run ->
        JobKit.signUpActivated(run, "taro@example.com", "Passw0rd!")
        // Clears the tokens stored at sign-up, so the non-empty access token checked at the end
        // must come from this login.
        Preferences().saveTokens("", "")
        val login = run.start(Intent(run.app, LoginActivity::class.java))
        // The destructuring needs at least two EditTexts; the first two in layout order are taken
        // as address and password.
        val (email, password) = JobKit.edits(login.window.decorView)
        email.setText("taro@example.com")
        password.setText("wrong-pass1")
        button(login.window.decorView, "ログイン")!!.performClick()
        run.advance(2)
        // The screen's texts go in as the assertion message, so a failure shows what the screen
        // held.
        assertTrue(run.texts(login).toString(), run.texts(login).any { "メールアドレスまたはパスワードが正しくありません。" in it })

        password.setText("Passw0rd!")
        button(login.window.decorView, "ログイン")!!.performClick()
        run.advance(2)
        val intent = run.nextStarted()!!
        assertEquals(AuthenticationCodeActivity::class.java.name, intent.component?.className)
        val codeScreen = run.start(intent)
        val code = JobKit.edits(codeScreen.window.decorView).single()
        // Chooses a code that differs from the mailed one: 000000, or 111111 when 000000 happens
        // to be the mailed code.
        code.setText("000000".takeIf { it != run.server.mails.last().code } ?: "111111")
        button(codeScreen.window.decorView, "認証する")!!.performClick()
        run.advance(2)
        val dialog = ShadowDialog.getLatestDialog()!!
        // The dialog must be showing and must hold the wrong-code text, found with JobKit.find in
        // the dialog's own view tree.
        assertTrue(dialog.isShowing && JobKit.find(dialog.window!!.decorView, "認証コードが正しくありません。") != null)
        dialog.dismiss()

        // The right code is the one in the last mail, which the password login sent.
        code.setText(run.server.mails.last().code)
        button(codeScreen.window.decorView, "認証する")!!.performClick()
        run.advance(2)
        assertNotEquals("", Preferences().getAccessToken())
        // The next recorded start must be TopActivity, and its texts must include the account's
        // clinic name.
        val top = run.start(run.nextStarted()!!.also { assertEquals(TopActivity::class.java.name, it.component?.className) })
        assertTrue(run.texts(top).toString(), "さくら内科クリニック" in run.texts(top))
    }
}
