/*
 * Clicks the notices link on the clinic-information screen and advances the run. It checks that
 * the next started intent targets ClinicNoticeActivity, starts it, and expects two announcement
 * titles among the screen's texts.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.notice

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticesTest {
    @Test
    fun clinicInfoOpensIt() {
        AppRun().use { run ->
            val info = run.start(JobKit.fromHome(run, "医療機関情報"))
            JobKit.click(info.window.decorView, "お知らせ")
            run.advance(3)
            val intent = run.nextStarted()!!
            assertEquals(ClinicNoticeActivity::class.java.name, intent.component!!.className)
            val screen = run.start(intent, 3)
            val texts = run.texts(screen)
            listOf("インフルエンザ予防接種のご案内", "年末年始の休診について").forEach { assertTrue("$it in $texts", it in texts) }
        }
    }
}
