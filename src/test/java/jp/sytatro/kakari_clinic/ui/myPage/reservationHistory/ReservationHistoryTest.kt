/*
 * Books an in-person visit three days ahead, opens the reservation history through its start
 * helper, and follows the 予約の確認・キャンセル link from the list into the detail, which must mention 初診.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory

import android.app.Activity
import android.content.Intent
import java.time.Duration
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** My page's reservation list shows a booked reservation; tapping it opens its detail. */
@RunWith(RobolectricTestRunner::class)
class ReservationHistoryTest {
    @Test
    fun listAndDetail() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            JobKit.reserve(run, "r-1", s.now().plus(Duration.ofDays(3)), telemedicine = false)
            // A plain Activity built by Robolectric serves only as the context that start()
            // launches from; the launched intent is read back with nextStarted().
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            ReservationHistoryActivity.start(host)
            val list = run.start(run.nextStarted()!!, 3)
            val texts = run.texts(list)
            assertTrue(texts.toString(), texts.any { "さくら内科クリニック" in it })
            JobKit.click(list.window.decorView, "予約の確認・キャンセル")
            run.advance(1)
            val detail = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(detail).toString(), run.texts(detail).any { "初診" in it })
        }
    }
}
