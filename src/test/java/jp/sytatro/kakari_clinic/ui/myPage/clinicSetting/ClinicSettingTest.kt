/*
 * Removes a clinic from the user's list. My page lists the clinic, the clinic's settings screen
 * offers the removal item, and only the positive button of the confirming dialog sends the
 * removal. The test then checks that the user's favourites on the server are empty and that the
 * settings screen finishes.
 */
package jp.sytatro.kakari_clinic.ui.myPage.clinicSetting

import androidx.appcompat.app.AlertDialog
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** From My page, open a clinic's settings and remove it from my clinics after confirming. */
@RunWith(RobolectricTestRunner::class)
class ClinicSettingTest {
    @Test
    fun removeClinicAfterConfirm() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.startMyPage(run.app)
            val top = run.start(run.nextStarted()!!, 3)
            JobKit.click(top.window.decorView, "さくら内科クリニック")
            run.advance(1)
            val screen = run.start(run.nextStarted()!!)
            JobKit.click(screen.window.decorView, ITEM)
            run.advance(1)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            run.advance(2)

            assertTrue(run.server.store.users.values.single().favourites.isEmpty())
            assertTrue(screen.isFinishing)
        }
    }

    /**
     * Label of the removal item on the clinic settings screen.
     */
    private companion object { const val ITEM = "この医療機関を削除する" }
}
