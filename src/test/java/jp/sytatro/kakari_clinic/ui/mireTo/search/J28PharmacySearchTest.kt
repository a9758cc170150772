package jp.sytatro.kakari_clinic.ui.mireTo.search

import android.app.Activity
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J28: searching near a position lists the partner pharmacy there. */
@RunWith(RobolectricTestRunner::class)
class J28PharmacySearchTest {
    @Test
    fun listsNearbyPharmacy() {
        AppRun().use { run ->
            JobKit.signUp()
            PharmacySearchActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "35.6708", "139.7041")
            val screen = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(screen).toString(), run.texts(screen).any { "あおば薬局" in it })
        }
    }
}
