/*
 * Goes from the clinic-information screen to the access screen and checks the address, phone and
 * web-site texts there. It then goes through two confirm dialogs, one for the phone number and one
 * for the map link, and reads the intent each one starts.
 */
package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access

import android.content.Intent
import androidx.appcompat.app.AlertDialog
import host.MapsStandIn
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From a clinic's info, access shows its address; call and directions open the dialer and the maps app. */
@RunWith(RobolectricTestRunner::class)
class AccessTest {
    @Test
    fun accessShowsAddressAndOpensDialerAndMaps() {
        AppRun().use { run ->
            val info = run.start(JobKit.fromHome(run, "医療機関情報"))
            JobKit.click(info.window.decorView, "アクセス")
            run.advance(3)
            val intent = run.nextStarted()!!
            assertEquals(AccessActivity::class.java.name, intent.component!!.className)
            val screen = run.start(intent, 3)
            val texts = run.texts(screen)
            listOf("東京都渋谷区神宮前1-2-3 さくらビル2階", "0312345678", "https://sakura-clinic.example").forEach { assertTrue("$it in $texts", it in texts) }

            // tapThenOk expects every tap to open an AlertDialog that ShadowDialog reports as the
            // latest dialog. The cast fails if another kind of dialog appears. It presses the
            // positive button and returns the intent started after that press.
            fun tapThenOk(text: String): Intent {
                JobKit.click(screen.window.decorView, text)
                run.advance(1)
                (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                run.advance(1)
                return run.nextStarted()!!
            }
            val dial = tapThenOk("0312345678")
            assertEquals(Intent.ACTION_DIAL to "tel:0312345678", dial.action to dial.data.toString())
            val maps = tapThenOk("地図アプリで開く")
            assertEquals(Intent.ACTION_VIEW, maps.action)
            assertEquals("com.google.android.apps.maps", maps.`package`)
            // The geo URI keeps 0,0 as its centre and puts the clinic's latitude, longitude and
            // name in q. In this form the map app shows a labelled pin.
            assertEquals("geo:0,0?q=35.6702,139.7027(さくら内科クリニック)", maps.data.toString())
            // Besides sending the geo intent, the screen's own map must have added a marker whose
            // title is the clinic's name as its most recent marker.
            assertEquals("さくら内科クリニック", MapsStandIn.markers.last().title)
        }
    }
}
