/*
 * Opens the consultation-hours entry on the home screen and checks that the returned intent
 * targets ConsultationWeeklyActivity. It then starts that intent and expects a room name, a start
 * time, an end time and the temporary-closing-day line among the screen's texts.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.consultationTime

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeeklyHoursTest {
    @Test
    fun homeOpensTheClinicsWeeklyHours() {
        AppRun().use { run ->
            val intent = JobKit.fromHome(run, "診療時間")
            assertEquals(ConsultationWeeklyActivity::class.java.name, intent.component!!.className)
            val weekly = run.start(intent)
            val texts = run.texts(weekly)
            listOf("内科外来", "09:00", "12:30", "臨時休診日：1/4").forEach { assertTrue("$it in $texts", it in texts) }
        }
    }
}
