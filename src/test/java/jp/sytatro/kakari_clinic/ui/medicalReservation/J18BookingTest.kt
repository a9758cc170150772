package jp.sytatro.kakari_clinic.ui.medicalReservation

import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import app.clinic.ui.AppointmentTimeItem
import app.repository.AccountRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J18BookingTest {
    private fun grids(v: View): List<GridView> = when (v) {
        is GridView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun bookInPersonConsultation() {
        AppRun().use { run ->
            JobKit.signUp()
            val data = runBlocking { JobKit.singleton<AccountRepository>("accountRepositoryProvider").syncAccount() }
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            ConsultationRoomActivity.start(top, data.favoriteClinics.first(), data.patients.first())
            val room = run.start(run.nextStarted()!!)
            JobKit.click(room.window.decorView, "内科外来")
            run.advance(3)
            val category = run.start(run.nextStarted()!!)
            JobKit.click(category.window.decorView, "再診")
            run.advance(3)
            val grid = run.start(run.nextStarted()!!)
            var pos = -1
            for (day in 0..7) {
                val cells = grids(grid.window.decorView).firstOrNull { g -> g.adapter?.let { it.count > 0 && it.getItem(0) is AppointmentTimeItem } == true }
                pos = cells?.let { g -> (0 until g.adapter.count).lastOrNull { (g.adapter.getItem(it) as AppointmentTimeItem).cell.capacityCode.enable } } ?: -1
                if (pos >= 0) { cells!!.performItemClick(null, pos, pos.toLong()); break }
                JobKit.click(grid.window.decorView, "次の日")
                run.advance(2)
            }
            run.advance(1)
            JobKit.click(grid.window.decorView, "予約内容を確認する")
            run.advance(3)
            val confirm = run.start(run.nextStarted()!!)
            JobKit.click(confirm.window.decorView, "この内容で予約する")
            run.advance(4)
            val complete = run.start(run.nextStarted()!!)
            assertTrue("山田 太郎 様の予約が完了しました" in run.texts(complete))
            assertEquals(1, run.server.store.reservations.size)
        }
    }
}
