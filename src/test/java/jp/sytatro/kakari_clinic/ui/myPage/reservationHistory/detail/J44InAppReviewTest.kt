package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import apistub.Reservation
import java.time.Duration
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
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
