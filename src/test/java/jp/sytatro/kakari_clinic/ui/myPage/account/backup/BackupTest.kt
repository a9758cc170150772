/*
 * Fills a guest account's backup form by field hints, submits it, and checks the result at both
 * ends. On the server side, the last mail goes to the entered address; on the app side, the
 * completion screen is started. Because fields are matched by hint rather than position, a
 * reordered layout leaves the test working.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.backup

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.account.backup.complete.BackupCompleteActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A guest backs the account up with e-mail and password; the confirmation mail is sent and the completion screen opens. */
@RunWith(RobolectricTestRunner::class)
class BackupTest {
    @Test
    fun backupSendsConfirmationMail() {
        AppRun().use { run ->
            JobKit.signUp()
            val screen = run.start(Intent(run.app, BackupActivity::class.java))
            edit(screen.window.decorView, "メールアドレス").setText("hanako@example.com")
            edit(screen.window.decorView, "パスワード").setText("Passw0rd!")
            run.advance(1)
            JobKit.click(screen.window.decorView, "登録する")
            run.advance(3)

            assertEquals("hanako@example.com", run.server.mails.last().to)
            assertEquals(BackupCompleteActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }

    /**
     * Returns the first editable field whose hint equals the given text. The first{} throws,
     * failing the test, if no field has that hint.
     */
    private fun edit(v: View, hint: String): EditText = JobKit.edits(v).first { it.hint?.toString() == hint }
}
