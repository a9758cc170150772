/*
 * After sign-up, opens the top screen and waits four seconds for loading. It then requires the
 * signed-up clinic's name among the visible texts, and on failure the message prints every visible
 * text.
 */
package app.ui.top

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeClinicsTest {
    @Test
    fun homeTabListsMyClinic() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!, 4)
            val texts = run.texts(top)
            assertTrue(texts.toString(), "さくら内科クリニック" in texts)
        }
    }
}
