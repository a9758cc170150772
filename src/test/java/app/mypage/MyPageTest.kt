/*
 * Signs up and opens the top screen on My page, then checks that the patient and the clinic are
 * shown. It taps each menu label and the clinic, checking which activity each tap asks to start.
 */
package app.mypage

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.clinicSetting.ClinicSettingActivity
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.PaymentHistoryActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.ReservationHistoryActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The My page tab lists my patients and clinics; tapping a clinic opens its settings. */
@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @Test
    fun myPageShowsPatientAndClinicAndOpensClinicSettings() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.startMyPage(run.app)
            // Runs the intent that startMyPage queued, giving three seconds for the server answers
            // to arrive.
            val top = run.start(run.nextStarted()!!, 3)
            val texts = run.texts(top)
            // A prefix match, so the shown row may carry more than the family name.
            assertTrue(texts.toString(), texts.any { it.startsWith("山田") })
            assertTrue(texts.toString(), "さくら内科クリニック" in texts)

            // Each menu item's label names the screen it opens.
            mapOf("予約履歴" to ReservationHistoryActivity::class, "お支払い履歴" to PaymentHistoryActivity::class).forEach { (label, screen) ->
                JobKit.click(top.window.decorView, label)
                // nextStarted removes the intent it returns, so each pass reads the one its own
                // tap started; if a tap starts nothing, the !! fails the test.
                run.advance(1)
                // The label is the failure message, naming which menu item opened the wrong
                // screen.
                assertEquals(label, screen.java.name, run.nextStarted()!!.component!!.className)
            }

            JobKit.click(top.window.decorView, "さくら内科クリニック")
            run.advance(1)
            // Checks the started screen by class name only, not its extras.
            assertEquals(ClinicSettingActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }
}
