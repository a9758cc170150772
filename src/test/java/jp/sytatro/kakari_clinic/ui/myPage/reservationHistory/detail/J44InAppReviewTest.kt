package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import app.clinic.ui.AppointmentTimeItem
import app.repository.AccountRepository
import androidx.appcompat.app.AlertDialog
import apistub.Reservation
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.medicalReservation.room.ConsultationRoomActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmSetBroadcastReceiver
import kotlinx.coroutines.runBlocking
import rating.RatingDialogHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * J44: after a video consultation the server says a review is due; the app asks Play for the review
 * flow only when the call lasted the time the server gives, and then once. (Play's review library
 * is the real one: under Robolectric there is no Play Store, so it answers that it can't show the
 * flow; each request is seen in its "requestInAppReview" log line.)
 */
@RunWith(RobolectricTestRunner::class)
class J44InAppReviewTest {
    @Test
    fun reviewAfterLongEnoughCall() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            val r = Reservation("r-1", s.users.keys.last(), "101", "201", "301", null, s.patients.keys.last(),
                s.now().minus(Duration.ofMinutes(10)), "09012345678", "", true)
            r.videoChatId = "v-1"; s.videoChats["v-1"] = "r-1" to "session-1"; s.reservations["r-1"] = r
            shadowOf(run.app).grantPermissions(CAMERA, RECORD_AUDIO)
            ReservationHistoryDetailActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "r-1")
            val detail = run.start(run.nextStarted()!!, 3)

            call(run, detail) // hung up before the server's 300 s
            assertEquals(0, reviewRequests())

            s.reviewRequestableSeconds = 0
            call(run, detail)
            assertEquals(1, reviewRequests())
        }
    }

    /** An in-person booking at 12:xx with notifications on sets its reminder 10 minutes after the slot (not at 0:xx). */
    @Test
    fun noonBookingSetsReminderAfterTheSlot() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            run.start(run.nextStarted()!!, 3) // the home registers the push token, so the server's notifications are on
            val data = runBlocking { JobKit.singleton<AccountRepository>("accountRepositoryProvider").syncAccount() }
            ConsultationRoomActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), data.favoriteClinics.first(), data.patients.first())
            val room = run.start(run.nextStarted()!!)
            JobKit.click(room.window.decorView, "内科外来")
            run.advance(3)
            val category = run.start(run.nextStarted()!!)
            JobKit.click(category.window.decorView, "再診")
            run.advance(3)
            val grid = run.start(run.nextStarted()!!)
            var picked: AppointmentTimeItem? = null
            for (day in 0..7) {
                val cells = grids(grid.window.decorView).firstOrNull { g -> g.adapter?.let { it.count > 0 && it.getItem(0) is AppointmentTimeItem } == true }
                val pos = cells?.let { g -> (0 until g.adapter.count).firstOrNull { (g.adapter.getItem(it) as AppointmentTimeItem).let { c -> c.cell.capacityCode.enable && c.time.startsWith("12時") } } } ?: -1
                if (pos >= 0) { picked = cells!!.adapter.getItem(pos) as AppointmentTimeItem; cells.performItemClick(null, pos, pos.toLong()); break }
                JobKit.click(grid.window.decorView, "次の日")
                run.advance(2)
            }
            run.advance(1)
            JobKit.click(grid.window.decorView, "予約内容を確認する")
            run.advance(3)
            val confirm = run.start(run.nextStarted()!!)
            JobKit.click(confirm.window.decorView, "この内容で予約する")
            run.advance(4)

            val minute = picked!!.time.substringAfter("時").substringBefore("分").toInt()
            val at = shadowOf(run.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtTime
            assertEquals(LocalTime.of(12, minute).plusMinutes(10), Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalTime())
        }
    }

    private fun grids(v: View): List<GridView> = when (v) {
        is GridView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { grids(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The reminder alarm set at booking: the detail's cancel dialog keeps it on "やめる", and on
     * "キャンセルする" cancels the reservation, drops the alarm from the store and from AlarmManager.
     */
    @Test
    fun cancellingReservationDropsItsReminder() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            s.reservations["r-2"] = Reservation("r-2", s.users.keys.last(), "101", "201", "301", null, s.patients.keys.last(),
                s.now().plus(Duration.ofDays(3)), "09012345678", "", true)
            val alarms = PromotionAlarmSetBroadcastReceiver().apply { onReceive(run.app, Intent("other")) }.alarmModel
            val alarm = runBlocking { alarms.saveAlarm("r-2", System.currentTimeMillis() + 3_600_000) }
            RatingDialogHelper(run.app).setAlarm(alarm.alarmTime, alarm.alarmId) // as the confirmation screen does
            val alarmManager = shadowOf(run.app.getSystemService(AlarmManager::class.java))
            ReservationHistoryDetailActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "r-2")
            val detail = run.start(run.nextStarted()!!, 3)

            JobKit.click(detail.window.decorView, "予約をキャンセルする")
            run.advance(0)
            JobKit.click(ShadowDialog.getLatestDialog().window!!.decorView, "やめる")
            run.advance(1)
            assertEquals(false, detail.isFinishing)
            assertEquals(1, alarmManager.scheduledAlarms.size)

            JobKit.click(detail.window.decorView, "予約をキャンセルする")
            run.advance(0)
            JobKit.click(ShadowDialog.getLatestDialog().window!!.decorView, "キャンセルする")
            run.advance(2)
            assertEquals(true, s.reservations.getValue("r-2").cancelled)
            assertEquals(true, detail.isFinishing)
            assertEquals(0, alarmManager.scheduledAlarms.size)
            assertEquals(emptyList<Any>(), runBlocking { alarms.getAlarms(0) })
        }
    }

    /** Starts the call from the detail screen, hangs up, and hands the call screen's result back. */
    private fun call(run: AppRun, detail: Activity) {
        JobKit.click(detail.window.decorView, "ビデオ通話を開始する")
        run.advance(1)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.advance(1)
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick() // off Wi-Fi
        run.advance(1)
        val intent = shadowOf(detail).nextStartedActivityForResult
        val call = run.start(intent.intent, 1)
        val hangUp = arrayListOf<View>().also { call.window.decorView.findViewsWithText(it, "通話を終了", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        hangUp.single().performClick()
        shadowOf(detail).receiveResult(intent.intent, shadowOf(call).resultCode, shadowOf(call).resultIntent)
        run.advance(2)
    }

    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }
}
