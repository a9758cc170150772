/*
 * Drives the payment history flow against the in-process server: a visit dated one day back is
 * charged two fee lines, and the list screen is started directly. The test then follows taps from
 * a list row to the detail screen and from the receipt link to the PDF viewer. Each screen is
 * started by the test from the intent the previous screen recorded.
 */
package jp.sytatro.kakari_clinic.ui.myPage.paymentHistory

import android.content.Intent
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.paymentHistory.detail.PaymentHistoryDetailActivity
import jp.sytatro.kakari_clinic.ui.viewer.PdfUrlViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Duration

/** A payment the clinic charged shows in the payment history; tapping it opens its details with the receipt, which opens in the PDF viewer. */
@RunWith(RobolectricTestRunner::class)
class PaymentHistoryTest {
    @Test
    fun chargedPaymentIsListedAndOpensDetails() {
        AppRun().use { run ->
            JobKit.signUp()
            val store = run.server.store
            // The clinic's side: yesterday's visit, then the charge.
            val visit = JobKit.reserve(run, store.nextId(), store.now().minus(Duration.ofDays(1)), telemedicine = false)
            // The two lines sum to 2880 + 680 = 3560, which the list must show formatted as
            // 3,560円.
            store.charge(visit.id, listOf("初診料" to 2880, "処方料" to 680))

            val list = run.start(Intent(run.app, PaymentHistoryActivity::class.java))
            val texts = run.texts(list)
            // Passing the text dump as the message makes a failure show everything that was on
            // screen.
            assertTrue(texts.toString(), texts.containsAll(listOf("さくら内科クリニック", "3,560円")))
            JobKit.click(list.window.decorView, "さくら内科クリニック")
            // Advancing after the click lets the click's work finish before the started intent is
            // read back.
            run.advance(1)
            val detailIntent = run.nextStarted()!!
            assertEquals(PaymentHistoryDetailActivity::class.java.name, detailIntent.component!!.className)
            val detail = run.start(detailIntent)
            val details = run.texts(detail)
            assertTrue(details.toString(), details.containsAll(listOf("初診料", "2,880円", "処方料", "680円", "領収書・診療明細書")))
            JobKit.click(detail.window.decorView, "領収書・診療明細書")
            run.advance(1)
            assertEquals(PdfUrlViewActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }
}
