package jp.sytatro.kakari_clinic.ui.mireTo.acceptDate

import android.app.Activity
import app.repository.PharmacyRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** J27: picking when to collect at the chosen pharmacy leads on to the prescription photos. */
@RunWith(RobolectricTestRunner::class)
class J27SendPrescriptionTest {
    @Test
    fun pickAcceptDateThenPhotos() {
        AppRun().use { run ->
            JobKit.signUp()
            // The send tab stamps the start of a send before it opens this screen.
            runBlocking { JobKit.singleton<PharmacyRepository>("pharmacyRepositoryProvider").saveLastUpdated() }
            AcceptDateSelectActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "ph-aoba")
            val screen = run.start(run.nextStarted()!!, 3)
            val texts = run.texts(screen)
            val root = screen.window.decorView
            JobKit.click(root, texts.first { it.startsWith("明日") })
            JobKit.click(root, texts.first { it.startsWith("午後") })
            run.advance(1)
            JobKit.click(root, "次へ")
            run.advance(1)
            val next = run.nextStarted()!!
            assertEquals(MireToImageListActivity::class.java.name, next.component!!.className)
            val photos = run.start(next, 3)
            assertTrue(run.texts(photos).toString(), run.texts(photos).isNotEmpty())
        }
    }
}
