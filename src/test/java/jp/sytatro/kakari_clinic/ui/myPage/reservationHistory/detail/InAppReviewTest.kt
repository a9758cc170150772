/*
 * Checks three things around the reservation detail screen: whether a finished video call leads to
 * a Play review request, the time of the reminder alarm set when a noon slot is booked, and that
 * cancelling a reservation removes its alarm. Review requests are counted from PlayCore log lines,
 * which build up over the test, so each assertion checks a running total. Alarms are read from
 * Robolectric's AlarmManager shadow.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.app.AlarmManager
import android.content.Intent
import android.view.View
import java.time.Duration
import java.time.Instant
import java.time.LocalTime
import java.time.ZoneId
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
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
 * After a video consultation the server says a review is due; the app asks Play for the review
 * flow only when the call lasted the time the server gives, and then once. (Play's review library
 * is the real one: under Robolectric there is no Play Store, so it answers that it can't show the
 * flow; each request is seen in its "requestInAppReview" log line.)
 */
@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    @Test
    fun reviewAfterLongEnoughCall() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            // The booking started ten minutes ago, so it is under way when the detail opens.
            JobKit.reserve(run, "r-1", s.now().minus(Duration.ofMinutes(10)), telemedicine = true, call = true)
            // Granted up front so the call screen does not stop to ask for camera and microphone.
            shadowOf(run.app).grantPermissions(CAMERA, RECORD_AUDIO)
            ReservationHistoryDetailActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "r-1")
            val detail = run.start(run.nextStarted()!!, 3)

            call(run, detail) // hung up before the server's 300 s
            assertEquals(0, reviewRequests())

            // With the threshold at zero any call length qualifies, so the second call must raise
            // the total from 0 to 1.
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
            // The lambda picks the first enabled slot whose label starts with 12時; book returns
            // the slot it chose so its minute can be read back.
            val picked = JobKit.book(run, Robolectric.buildActivity(Activity::class.java).setup().get()) { slots ->
                slots.firstOrNull { it.cell.capacityCode.enable && it.time.startsWith("12時") }
            }

            // From a label such as 12時30分 this takes 30, so the expected alarm is 12:40 local
            // time; reading the hour 12 as 0 would give 0:40 instead.
            val minute = picked.time.substringAfter("時").substringBefore("分").toInt()
            val at = shadowOf(run.app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().triggerAtTime
            assertEquals(LocalTime.of(12, minute).plusMinutes(10), Instant.ofEpochMilli(at).atZone(ZoneId.systemDefault()).toLocalTime())
        }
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
            JobKit.reserve(run, "r-2", s.now().plus(Duration.ofDays(3)), telemedicine = true)
            // The receiver is run once with an unrelated action only to get hold of its
            // alarmModel.
            val alarms = PromotionAlarmSetBroadcastReceiver().apply { onReceive(run.app, Intent("other")) }.alarmModel
            // The alarm is saved one hour (3,600,000 ms) ahead so it is still in the future when
            // it is scheduled.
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
            // The app's alarm store, queried through getAlarms(0), must come back empty as well as
            // AlarmManager.
            assertEquals(emptyList<Any>(), runBlocking { alarms.getAlarms(0) })
        }
    }

    /** Starts the call from the detail screen, hangs up, and hands the call screen's result back. */
    private fun call(run: AppRun, detail: Activity) {
        JobKit.startVideoCall(run, detail)
        // The detail starts the call screen for a result; keeping that intent lets the result be
        // routed back to the detail below.
        val intent = shadowOf(detail).nextStartedActivityForResult
        val call = run.start(intent.intent, 1)
        // The hang-up button is found by its content description, and single() fails if there is
        // none or more than one.
        val hangUp = arrayListOf<View>().also { call.window.decorView.findViewsWithText(it, "通話を終了", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        hangUp.single().performClick()
        // Robolectric does not pass results between activities by itself, so the call's result
        // code and data are handed to the detail by hand.
        shadowOf(detail).receiveResult(intent.intent, shadowOf(call).resultCode, shadowOf(call).resultIntent)
        run.advance(2)
    }

    /**
     * Counts PlayCore log entries whose message mentions requestInAppReview.
     */
    private fun reviewRequests() = ShadowLog.getLogsForTag("PlayCore").count { "requestInAppReview" in it.msg }
}
