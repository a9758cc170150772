/*
 * Adds a family member from My page. Names are typed in order, and relationship, sex and birth
 * date are picked through dialog fragments. The save button is checked to turn off while the first
 * field is empty. After saving, the patient record stored on the server is compared field by
 * field, and My page is opened again to find the new name listed.
 */
package jp.sytatro.kakari_clinic.ui.myPage.addUser

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From My page, add a family member (name, relationship, sex, birth date); it is on the stand-in and listed on My page. */
@RunWith(RobolectricTestRunner::class)
class AddUserTest {

    /**
     * Taps the row, then clicks each given label inside the newest dialog fragment; the last one
     * in the fragment list is the one the tap just opened. Labels are clicked in the order given,
     * so a choice comes before OK.
     */
    private fun pick(run: AppRun, screen: FragmentActivity, row: String, vararg taps: String) {
        JobKit.click(screen.window.decorView, row)
        run.advance(1)
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        taps.forEach { JobKit.click(dialog.window!!.decorView, it) }
        run.advance(1)
    }

    @Test
    fun addsAFamilyMemberFromMyPage() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.startMyPage(run.app)
            val top = run.start(run.nextStarted()!!, 3)
            JobKit.click(top.window.decorView, "家族を追加する")
            run.advance(1)
            val add = run.start(run.nextStarted()!!) as FragmentActivity
            // The zip pairs the first four fields with the four names and leaves any further field
            // untouched.
            JobKit.edits(add.window.decorView).zip(listOf("山田", "花子", "ヤマダ", "ハナコ")).forEach { (e, t) -> e.setText(t) }
            pick(run, add, "続柄", "子ども", "OK")
            pick(run, add, "性別", "女性", "OK")
            // Only OK is tapped, so the date the picker opens with is kept; the assertion below
            // expects that date to be 1996-01-01.
            pick(run, add, "生年月日", "OK")
            val save = JobKit.find(add.window.decorView, "追加する")!!
            JobKit.edits(add.window.decorView).first().setText("")
            run.advance(1)
            assertFalse("an empty name keeps 追加する off", save.isEnabled)
            JobKit.edits(add.window.decorView).first().setText("山田")
            run.advance(1)
            save.performClick()
            run.advance(2)

            assertTrue(add.isFinishing)
            val added = run.server.store.patients.values.last().param
            // Trimming removes any surrounding quotes from each value's string form, so quoted and
            // bare values compare as the same plain strings.
            assertEquals(listOf("花子", "2", "2", "1996-01-01"), listOf("firstName", "relationshipCode", "sexCode", "birthOn").map { added[it].toString().trim('"') })
            TopActivity.startMyPage(run.app)
            val back = run.texts(run.start(run.nextStarted()!!, 3))
            assertTrue(back.toString(), "山田 花子" in back)
        }
    }
}
