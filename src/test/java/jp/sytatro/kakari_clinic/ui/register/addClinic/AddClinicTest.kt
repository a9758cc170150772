/*
 * Signs up, opens Top, then adds a second clinic by code 56789 through the add screen and its
 * confirmation dialog fragment, checking the user's favourites afterwards.
 */
package jp.sytatro.kakari_clinic.ui.register.addClinic

import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AddClinicTest {

    @Test
    fun addsAClinicByItsCode() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            AddClinicActivity.start(top)
            val add = run.start(run.nextStarted()!!) as FragmentActivity
            JobKit.edits(add.window.decorView).first().setText("56789")
            JobKit.click(add.window.decorView, "追加する")
            run.advance(3)
            // single() fails unless exactly one confirmation dialog fragment is showing.
            val confirm = add.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
            JobKit.click(confirm.dialog!!.window!!.decorView, "追加する")
            run.advance(3)
            // The expected order is 101 from sign-up followed by 102, the clinic just added.
            assertEquals(listOf("101", "102"), run.server.store.users.values.last().favourites.keys.toList())
            // The add screen closes itself after a successful add.
            assertTrue(add.isFinishing)
        }
    }
}
