/*
 * Opens a pharmacy found by a location search on its own detail screen and checks its three
 * actions in turn. The phone number and the map link each ask for confirmation before sending a
 * dial or view intent. The join request is recorded on the run's server, and the screen then shows
 * the requested label. The repository search runs before any screen opens, so the detail screen is
 * started with a result object rather than a typed query.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.search

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.repository.PharmacyRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** A non-partner pharmacy from the search: call it, see it on the map, ask it to join. */
@RunWith(RobolectricTestRunner::class)
class NonAffiliatedPharmacyTest {
    @Test
    fun callMapAndAskToJoin() {
        AppRun().use { run ->
            JobKit.signUp()
            val found = runBlocking {
                // Blocks on the suspend search. The first{} after it throws, failing the test, if
                // no result's name has that prefix.
                JobKit.singleton<PharmacyRepository>("pharmacyRepositoryProvider").searchPharmacies("35.6708", "139.7041", "all")
            }.pharmacies.first { it.name.startsWith("まち薬局") }
            // The bare Robolectric activity serves only as the context the start helper needs. The
            // detail screen itself is read back from nextStarted and started by the run.
            NonAffiliatedPharmacyDetailActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), found)
            val screen = run.start(run.nextStarted()!!, 2)
            val root = screen.window.decorView
            assertTrue(run.texts(screen).toString(), "東京都港区北青山3-6-1" in run.texts(screen))

            JobKit.click(root, "0366668888")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.advance(1)
            assertEquals("tel:0366668888", run.nextStarted()!!.data.toString())

            JobKit.click(root, "地図で見る")
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.advance(1)
            val map = run.nextStarted()!!
            assertEquals(Intent.ACTION_VIEW, map.action)
            // The map query carries the pharmacy's own coordinates, not the ones the search was
            // made at.
            assertTrue(map.data.toString(), map.data.toString().startsWith("geo:0,0?q=35.6650,139.7125"))

            JobKit.click(root, "この薬局に対応をリクエストする")
            run.advance(2)
            // The server's last user is the one signed up above, so its referrals show what the
            // request tap sent.
            assertEquals(setOf("scuel-1001"), run.server.store.users.values.last().referrals)
            assertTrue(run.texts(screen).toString(), "リクエスト済み" in run.texts(screen))
        }
    }
}
