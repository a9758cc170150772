/*
 * Deletes a signed-up guest account through its delete screen. The agreement is ticked before the
 * delete button is tapped, and the dialog's positive button confirms. The checks then cover three
 * results: the server's user store is left empty because this was its only user, the stored access
 * token reads back as an empty string, and the tutorial is the next screen.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.delete

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.preferences.Preferences
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Agree, delete, confirm: the account is gone on the server and the tutorial opens. */
@RunWith(RobolectricTestRunner::class)
class AccountDeleteTest {
    @Test
    fun deleteAfterAgreeAndConfirmRemovesAccount() {
        AppRun().use { run ->
            JobKit.signUp()
            val screen = run.start(Intent(run.app, AccountDeleteActivity::class.java))
            JobKit.click(screen.window.decorView, "上記に同意する")
            JobKit.click(screen.window.decorView, "アカウントを削除する")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.advance(5)

            assertTrue(run.server.store.users.isEmpty())
            assertEquals("", Preferences().getAccessToken())
            assertEquals(TutorialActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }
}
