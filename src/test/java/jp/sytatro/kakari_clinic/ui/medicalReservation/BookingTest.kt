package jp.sytatro.kakari_clinic.ui.medicalReservation

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingTest {
    @Test
    fun bookInPersonConsultation() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            // JobKit.book looks day by day for up to a week and takes the last slot whose capacity
            // code is enabled, then confirms the booking.
            JobKit.book(run, top) { slots -> slots.lastOrNull { it.cell.capacityCode.enable } }
            val complete = run.start(run.nextStarted()!!)
            assertTrue("山田 太郎 様の予約が完了しました" in run.texts(complete))
            assertEquals(1, run.server.store.reservations.size)
        }
    }

    @Test
    fun otherDatesOpenTheCalendar() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val grid = JobKit.slotScreen(run, run.start(run.nextStarted()!!)) as FragmentActivity
            // Taps the first visible text made of digits followed by 日, which is the date shown on
            // the slot screen.
            JobKit.click(grid.window.decorView, run.texts(grid).first { Regex("""\d+日""") in it })
            run.advance(3)
            assertNotNull(grid.supportFragmentManager.findFragmentByTag("MedicalReservationCalendarDialog"))
        }
    }

    @Test
    fun cautionOutlivesRotation() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val category = JobKit.categoryScreen(run, run.start(run.nextStarted()!!))
            JobKit.click(category.window.decorView, "初診")
            run.advance(2)
            // After a rotation-style re-creation, the caution dialog that 初診 opened must be
            // restored on the new activity under its tag.
            val again = run.recreate(category) as FragmentActivity
            val caution = again.supportFragmentManager.findFragmentByTag("ConsultationCategoryCautionDialog") as DialogFragment
            assertNotNull(JobKit.find(caution.requireDialog().window!!.decorView, "保険証をお持ちください。"))
        }
    }
}
