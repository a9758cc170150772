/*
 * Drives the pharmacy search screens from three entry points: a given position, a row choice that
 * branches on the kind of pharmacy, and a place-name search that hands the chosen place on to the
 * pharmacy list. Each test starts a screen from a bare Robolectric activity, reads back the intent
 * that was launched through nextStarted, and starts that intent itself. The run is advanced
 * between taps so that dialogs and loads can settle. The "すべての薬局" tab is chosen before any row is
 * looked for.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Searching near a position, or near a place found by name, lists the pharmacies there. */
@RunWith(RobolectricTestRunner::class)
class PharmacySearchTest {
    @Test
    fun listsNearbyPharmacy() {
        AppRun().use { run ->
            JobKit.signUp()
            PharmacySearchActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "35.6708", "139.7041")
            val screen = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(screen).toString(), run.texts(screen).any { "あおば薬局" in it })
        }
    }

    @Test
    fun rowLeadsMemberToDatesAndOtherToItsScreen() {
        AppRun().use { run ->
            JobKit.signUp()
            // Searched where the pharmacy is, so that its row comes first.
            fun choose(lat: String, lng: String, name: String) {
                PharmacySearchActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), lat, lng)
                val screen = run.start(run.nextStarted()!!, 3)
                JobKit.click(screen.window.decorView, "すべての薬局")
                run.advance(1)
                var row: View = JobKit.find(screen.window.decorView, name)!!
                // Climbs from the name's text view until an ancestor also holds the select button;
                // that ancestor is the row. Clicking inside it then hits this row's button and not
                // another row's. If no ancestor holds the button, the cast at the view root fails
                // the test.
                while (JobKit.find(row, "この薬局を選択する") == null) row = row.parent as View
                JobKit.click(row, "この薬局を選択する")
                run.advance(1)
                (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
                run.advance(1)
            }
            // A member pharmacy without e-prescriptions leads to the date screen.
            choose("35.6585", "139.6990", "ひかり薬局 渋谷駅前店")
            val dates = run.nextStarted()!!
            // The date screen receives the pharmacy through the slug extra.
            assertEquals(dates.toString(), "ph-hikari", dates.getStringExtra("KEY_PHARMACY_SLUG"))
            // Another pharmacy leads to its own screen, where it can be asked to join.
            choose("35.6650", "139.7125", "まち薬局 表参道店")
            assertEquals(NonAffiliatedPharmacyDetailActivity::class.java.name, run.nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun findsPlaceByNameThenPharmaciesNearIt() {
        AppRun().use { run ->
            JobKit.signUp()
            PlaceSearchActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
            val screen = run.start(run.nextStarted()!!, 1)
            val root = screen.window.decorView
            // Fills the first editable field and taps 検索. The same field is reused for both
            // searches.
            fun search(text: String) { JobKit.edits(root).first().setText(text); JobKit.click(root, "検索"); run.advance(1) }

            search("月面")
            assertTrue(run.texts(screen).toString(), "「月面」に一致する結果は見つかりませんでした。" in run.texts(screen))

            search("表参道")
            JobKit.click(root, "表参道駅")
            run.advance(1)
            val results = run.nextStarted()!!
            assertEquals("表参道駅", results.getStringExtra("KEY_PLACE"))
            val pharmacies = run.start(results, 2)
            JobKit.click(pharmacies.window.decorView, "すべての薬局")
            run.advance(1)
            // The first row under the tabs is the nearest of all, a few metres from the station.
            val texts = run.texts(pharmacies)
            // If the header is missing, indexOf gives -1 and the index becomes 0, so the assertion
            // fails with the whole text list as its message.
            assertEquals(texts.toString(), "まち薬局 表参道店", texts[texts.indexOf("アプリ対応薬局") + 1])
        }
    }

}
