/*
 * Walks the insurance card upload. The pick helper opens the upload screen, chooses the gallery
 * entry from the source dialog, hands a file URI back as the picker's result and starts the
 * register screen that follows. A readable 80×50 JPEG goes through registration and the confirm
 * screen. A file that was never written goes through the same path and must end at the app's error
 * dialog without adding a card.
 */
package jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.upload

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.insuranceCard.confirm.InsuranceCardConfirmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A card photo picked from the gallery is registered for the reservation and then shown from
 * the stand-in on the confirm screen; a picked image that can't be read ends with the app's message.
 */
@RunWith(RobolectricTestRunner::class)
class InsuranceCardTest {
    @Test
    fun pickUploadAndConfirm() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            JobKit.reserve(run, "r-1", s.now().plus(Duration.ofDays(3)), telemedicine = false)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()

            // ImageIO writes a real JPEG so the app has a valid image to decode.
            val register = pick(run, host, File(host.cacheDir, "card.jpg").also { ImageIO.write(BufferedImage(80, 50, BufferedImage.TYPE_INT_RGB), "jpg", it) })
            JobKit.click(register.window.decorView, "登録する")
            run.advance(2)
            assertTrue(register.isFinishing)
            // The card id comes from the reservation record, which registration must fill in.
            val cardId = s.reservations.getValue("r-1").cardId!!

            InsuranceCardConfirmActivity.start(host, "r-1", cardId)
            val confirm = run.start(run.nextStarted()!!, 2)
            assertTrue(JobKit.find(confirm.window.decorView, "保険証を撮り直す")!!.isEnabled)
            // The no-image message being absent shows the confirm screen found an image for the
            // card.
            assertNull(JobKit.find(confirm.window.decorView, "保険証の画像がありません。"))

            // A picked image that can't be read: the app says so, and closing leaves without uploading.
            val bad = pick(run, host, File(host.cacheDir, "gone.jpg"))
            JobKit.click(dialogFragment(bad)!!.dialog!!.window!!.decorView, "閉じる")
            run.advance(0)
            assertTrue(bad.isFinishing)
            // Still one card, the one from the first pick.
            assertEquals(1, s.cards.size)
        }
    }

    /** From the upload screen: register, choose the gallery, and the picker hands back [file]. */
    private fun pick(run: AppRun, host: Activity, file: File): Activity {
        InsuranceCardUploadActivity.start(host, "r-1")
        val upload = run.start(run.nextStarted()!!, 1)
        JobKit.click(upload.window.decorView, "保険証を登録する")
        run.advance(0)
        // Item 1 of the source dialog is taken as the gallery choice.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        run.advance(0)
        shadowOf(upload).receiveResult(run.nextStarted()!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        run.advance(0)
        val register = run.start(run.nextStarted()!!, 1)
        // The preview is made off the main thread: wait until it shows or the app's message is up.
        repeat(8) { if (dialogFragment(register) == null && spinning(register.window.decorView)) run.advance(1) }
        return register
    }

    /**
     * Returns the first DialogFragment attached to the activity, or null; the cast needs the
     * screen to be a FragmentActivity.
     */
    private fun dialogFragment(a: Activity) =
        (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()

    /**
     * True when a visible ProgressBar sits anywhere under v with every view on the way down also
     * visible, found by recursing through ViewGroup children.
     */
    private fun spinning(v: View): Boolean = v.visibility == View.VISIBLE &&
        (v is ProgressBar || v is ViewGroup && (0 until v.childCount).any { spinning(v.getChildAt(it)) })
}
