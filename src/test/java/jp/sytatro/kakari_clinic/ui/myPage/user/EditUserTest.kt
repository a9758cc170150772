/*
 * Creates a family member through the app's AccountRepository, then edits and deletes it from My
 * page, checking each change in the server store and the toast that follows. openFromMyPage opens
 * Top on My page and taps the member's name, so the second visit must use the edited name 山田 春子 to
 * find the row.
 */
package jp.sytatro.kakari_clinic.ui.myPage.user

import android.app.Activity
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.repository.AccountRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.rest.dto.request.PatientParam
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** From My page, edit a family member (an empty name keeps 保存する off), then delete it; the stand-in follows. */
@RunWith(RobolectricTestRunner::class)
class EditUserTest {
    private fun openFromMyPage(run: AppRun, name: String): Activity {
        TopActivity.startMyPage(run.app)
        val top = run.start(run.nextStarted()!!, 3)
        JobKit.click(top.window.decorView, name)
        run.advance(1)
        return run.start(run.nextStarted()!!)
    }

    @Test
    fun editsThenDeletesAFamilyMember() {
        AppRun().use { run ->
            JobKit.signUp()
            // 2015-04-01 is the birthday the edit screen must show as 2015/4/1.
            runBlocking { JobKit.singleton<AccountRepository>("accountRepositoryProvider").createPatient(PatientParam("山田", "花子", "ヤマダ", "ハナコ", 2, 2, "2015-04-01")) }
            // The new patient is the store's last entry; its id is used to look it up after each
            // change.
            val id = run.server.store.patients.values.last().id

            val edit = openFromMyPage(run, "山田 花子")
            val texts = run.texts(edit)
            listOf("子ども", "女性", "2015/4/1", "保存する").forEach { assertTrue("$it in $texts", it in texts) }
            val firstName = edit.findViewById<EditText>(R.id.firstNameInput)!!
            val save = edit.findViewById<android.view.View>(R.id.saveButton)!!
            firstName.setText("")
            run.advance(1)
            assertFalse("an empty name keeps 保存する off", save.isEnabled)
            firstName.setText("春子")
            run.advance(1)
            save.performClick()
            run.advance(2)
            // The stored value prints with its quotes, hence the escaped quotes in the expected
            // text.
            assertEquals("\"春子\"", run.server.store.patients[id]!!.param["firstName"].toString())
            assertEquals("家族の情報を保存しました", ShadowToast.getTextOfLatestToast())
            assertTrue(edit.isFinishing)

            val again = openFromMyPage(run, "山田 春子")
            JobKit.click(again.window.decorView, "この家族を削除する")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // After the positive button confirms the deletion, the id must be gone from the store.
            run.advance(2)
            assertFalse(id in run.server.store.patients)
            assertEquals("家族を削除しました", ShadowToast.getTextOfLatestToast())
        }
    }
}
