/*
 * Seeds a reservation three days ahead and a clinic message that refers to it, opens the clinic's
 * chat, follows the message to ReservationHistoryDetailActivity and cancels there through the
 * confirmation dialog. The store must mark the reservation cancelled, and the detail screen must
 * be finishing.
 */
package jp.sytatro.kakari_clinic.ui.message

import java.time.Duration
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From the clinic's reservation message to the reservation's detail, where it is cancelled. */
@RunWith(RobolectricTestRunner::class)
class CancelReservationTest {
    @Test
    fun cancelFromChatMessage() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            val user = s.users.keys.last()
            // Three days after the server's own clock, not the device's.
            JobKit.reserve(run, "r-1", s.now().plus(Duration.ofDays(3)), telemedicine = false)
            // The block sets reservationId on the posted message; that link is what the 予約を確認する
            // button follows.
            s.post(user, "101", "Clinic", "3", "オンライン診療のご予約です。") { reservationId = "r-1" }
            MessageActivity.start(run.app, "101")
            val chat = run.start(run.nextStarted()!!, 3)
            JobKit.click(chat.window.decorView, "予約を確認する")
            run.advance(1)
            val next = run.nextStarted()!!
            assertEquals(ReservationHistoryDetailActivity::class.java.name, next.component!!.className)
            val detail = run.start(next, 3)
            println("DETAIL " + run.texts(detail))
            JobKit.click(detail.window.decorView, "予約をキャンセルする")
            // The zero advance runs only what is already queued, which is enough for the
            // confirmation dialog to appear.
            run.advance(0)
            JobKit.click(ShadowDialog.getLatestDialog().window!!.decorView, "キャンセルする")
            run.advance(2)

            // getValue throws if r-1 is gone from the store; the reservation must stay there,
            // marked cancelled.
            assertTrue(s.reservations.getValue("r-1").cancelled)
            assertTrue(detail.isFinishing)
        }
    }
}
