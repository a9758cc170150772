/*
 * Runs the app against ApiServer: signs up, publishes a clinic announcement and opens the top
 * screen on the announcement tab. It checks that the title is visible, then reloads the list
 * fragment and compares row counts before and after.
 */
package app.announcement

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An announcement the clinic publishes is listed on the News tab. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementTest {
    @Test
    fun clinicAnnouncementListed() {
        AppRun().use { run ->
            JobKit.signUp()
            // Published before the screen opens, so the first load already returns it.
            run.server.store.publishAnnouncement("101", "年末年始の休診のお知らせ", "12月29日から休診します")
            TopActivity.startWithAnnouncement(run.app, AnnouncementTypeEnum.Clinic)
            // startWithAnnouncement only asks the app to start TopActivity; the test takes that
            // intent and runs it, allowing three seconds for the list to load.
            val top = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(top).toString(), "年末年始の休診のお知らせ" in run.texts(top))
            // Reloading the tab shows the server's list once, not appended to the old one.
            fun rows(v: View): Int = when {
                // Hidden subtrees count nothing, a RecyclerView counts its adapter items rather
                // than its child views, and groups sum their children: visible lists of 3 and 1
                // items give 4.
                v.visibility != View.VISIBLE -> 0
                v is RecyclerView -> v.adapter?.itemCount ?: 0
                v is ViewGroup -> (0 until v.childCount).sumOf { rows(v.getChildAt(it)) }
                else -> 0
            }
            // The next line's single() fails unless exactly one AnnouncementListFragment sits in
            // the activity's fragment manager.
            val before = rows(top.window.decorView)
            (top as TopActivity).supportFragmentManager.fragments.filterIsInstance<AnnouncementListFragment>().single().loadAnnouncements()
            run.advance(1)
            // Equal counts show the reload replaced the rows; appending would give, for example, 1
            // before and 2 after.
            assertEquals(before, rows(top.window.decorView))
        }
    }
}
