/*
 * Sends a support request from the contact form and follows it to the server and then to the
 * completion screen. The form's fields are filled, the item and category are chosen through the
 * radio dialog, and the send button is checked to stay off until the body text is typed. The
 * stored request must hold the typed body, the account's device id, the chosen category and the
 * family name. The completion screen leads back to the top screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.contact

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import apistub.o
import apistub.str
import app.repository.AccountRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.contact.complete.ContactCompleteActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A support request with item, category and text reaches the help desk with the account's id; without text it can't be sent. */
@RunWith(RobolectricTestRunner::class)
class ContactTest {
    @Test
    fun sendRequest() {
        AppRun().use { run ->
            JobKit.signUp()
            // The account is synced before the form opens; the request checks below look for the
            // account's device id and name.
            runBlocking { JobKit.singleton<AccountRepository>("accountRepositoryProvider").syncAccount() } // as Home does
            val screen = run.start(Intent(run.app, ContactRequestActivity::class.java)) as AppCompatActivity
            val root = screen.window.decorView
            // Destructuring needs at least four editable fields, and the first one is left
            // untouched. Both address fields get the same value, so which of them is which does
            // not matter.
            val (_, email2, email, content) = JobKit.edits(root)
            email.setText("taro@example.com")
            email2.setText("taro@example.com")
            // Both choosers show the same label. The second call finds the label again because the
            // first chooser no longer shows it once an option is picked.
            choose(run, screen, "選択してください", "その他")
            choose(run, screen, "選択してください", "ご意見・ご要望")
            val send = JobKit.find(root, "送信する")!!
            assertFalse(send.isEnabled) // no text yet: the form can't be sent

            content.setText("予約の変更方法を教えてください")
            run.advance(1)
            assertTrue(send.isEnabled)
            send.performClick()
            run.advance(2)

            val sent = run.server.store.contacts.single().o("request")!!
            assertEquals("予約の変更方法を教えてください", sent.o("comment")!!.str("body"))
            val fields = sent.toString()
            assertTrue(fields, run.server.store.users.values.last().deviceId in fields)
            assertTrue(fields, "ご意見・ご要望" in fields && "山田" in fields)
            // The !! and the type check fail the test unless sending started the completion
            // screen.
            val complete = run.start(run.nextStarted()!!, 1)
            assertTrue(complete is ContactCompleteActivity && "お問い合わせを受け付けました。" in run.texts(complete))
            JobKit.click(complete.window.decorView, "トップへ戻る")
            assertEquals(TopActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }

    /**
     * Opens a chooser by its label and picks an option in the dialog fragment tagged
     * SelectRadioButtonDialog; the cast fails the test if that fragment is missing.
     */
    private fun choose(run: AppRun, screen: AppCompatActivity, button: String, option: String) {
        JobKit.click(screen.window.decorView, button)
        run.advance(1)
        val dialog = screen.supportFragmentManager.findFragmentByTag("SelectRadioButtonDialog") as DialogFragment
        val view = dialog.dialog!!.window!!.decorView
        // The option is clicked before OK, so that OK confirms it.
        JobKit.find(view, option)!!.performClick()
        JobKit.click(view, "OK")
        run.advance(1)
    }

}
