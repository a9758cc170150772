/*
 * Picks the clinic-information entry on the home screen through JobKit.fromHome and checks that
 * the intent it returns targets ClinicPromoteActivity. It then starts that intent and expects the
 * clinic's name and its access, notices and director-introduction links among the screen's texts.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClinicInfoTest {
    @Test
    fun homeOpensTheClinicsInfoPages() {
        AppRun().use { run ->
            val intent = JobKit.fromHome(run, "医療機関情報")
            assertEquals(ClinicPromoteActivity::class.java.name, intent.component!!.className)
            val info = run.start(intent)
            val texts = run.texts(info)
            listOf("さくら内科クリニック", "アクセス", "お知らせ", "院長紹介").forEach { assertTrue("$it in $texts", it in texts) }
        }
    }
}
