package app.announcement

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J32: an announcement the clinic publishes is listed on the News tab. */
@RunWith(RobolectricTestRunner::class)
class J32AnnouncementTest {
    @Test
    fun clinicAnnouncementListed() {
        AppRun().use { run ->
            JobKit.signUp()
            run.server.store.publishAnnouncement("101", "年末年始の休診のお知らせ", "12月29日から休診します")
            TopActivity.startWithAnnouncement(run.app, AnnouncementTypeEnum.Clinic)
            val top = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(top).toString(), "年末年始の休診のお知らせ" in run.texts(top))
        }
    }
}
