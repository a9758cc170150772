/*
 * Signs up, starts TopActivity through its static start and brings up the intent that start fires,
 * then checks that the home and my-page labels are on screen. The grid inside gridContainer must
 * hold four tab items, and clicking the fourth one (position 3) must change the activity title to
 * the my-page label once the run has advanced.
 */
package jp.sytatro.kakari_clinic.ui.top

import android.widget.GridView
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopTest {
    @Test
    fun fourTabsSwitchTheScreen() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            val texts = run.texts(top)
            listOf("ホーム", "マイページ").forEach { assertTrue("$it in $texts", it in texts) }
            val grid = top.findViewById<android.view.ViewGroup>(jp.sytatro.kakari_clinic.R.id.gridContainer)!!.getChildAt(0) as GridView
            assertEquals(4, grid.adapter.count)
            grid.performItemClick(grid.getChildAt(3), 3, 3)
            run.advance(2)
            assertEquals("マイページ", top.title.toString())
        }
    }
}
