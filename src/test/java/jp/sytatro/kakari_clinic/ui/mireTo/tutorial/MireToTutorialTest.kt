/*
 * Opens the how-to screen from a bare activity and checks that the first page's title shows, then
 * that one tap on 次へ moves past it. The check after the tap proves only that the first page's text
 * is gone, not which page followed.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.tutorial

import android.app.Activity
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The how-to pages open from the send tab and page on with "次へ". */
@RunWith(RobolectricTestRunner::class)
class MireToTutorialTest {
    @Test
    fun showsHowTo() {
        AppRun().use { run ->
            JobKit.signUp()
            MireToTutorialActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
            val screen = run.start(run.nextStarted()!!, 2)
            assertTrue(run.texts(screen).toString(), "薬局を選ぶ" in run.texts(screen))
            JobKit.click(screen.window.decorView, "次へ")
            run.advance(1)
            assertFalse(run.texts(screen).toString(), "薬局を選ぶ" in run.texts(screen))
        }
    }
}
