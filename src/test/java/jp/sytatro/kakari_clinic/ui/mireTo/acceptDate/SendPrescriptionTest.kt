/*
 * Drives the prescription send from AcceptDateSelectActivity for pharmacy ph-aoba through to
 * MireToCompleteActivity, then checks what the server stored. The date screen takes tomorrow and
 * an afternoon time. The image list gets two photos, each through addPhoto's chain of choice
 * screen, gallery result and patient screen, whose results are handed back by hand with
 * receiveResult. The detail screen sends. The stored prescription must have the pharmacy, tomorrow
 * by the server's calendar, the signed-up patient and both images.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.acceptDate

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.repository.PharmacyRepository
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.mireTo.complete.MireToCompleteActivity
import jp.sytatro.kakari_clinic.ui.mireTo.imageList.MireToImageListActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A pick-up date, two prescription photos picked from the gallery, the patient, then send:
 * the complete screen follows and the stand-in holds the prescription.
 */
@RunWith(RobolectricTestRunner::class)
class SendPrescriptionTest {
    @Test
    fun pickDatePhotosPatientAndSend() {
        AppRun().use { run ->
            JobKit.signUp()
            // The send tab stamps the start of a send before it opens this screen.
            runBlocking { JobKit.singleton<PharmacyRepository>("pharmacyRepositoryProvider").saveLastUpdated() }
            // A throwaway plain Activity is the caller that start needs; the intent it starts is
            // read back with nextStarted.
            AcceptDateSelectActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "ph-aoba")
            val screen = run.start(run.nextStarted()!!, 3)
            val texts = run.texts(screen)
            val root = screen.window.decorView
            // The date and time buttons are found by the start of their labels: the first text
            // starting with 明日 (tomorrow), then the first starting with 午後 (afternoon).
            JobKit.click(root, texts.first { it.startsWith("明日") })
            JobKit.click(root, texts.first { it.startsWith("午後") })
            run.advance(1)
            JobKit.click(root, "次へ")
            run.advance(1)
            val next = run.nextStarted()!!
            assertEquals(MireToImageListActivity::class.java.name, next.component!!.className)
            val photos = run.start(next, 1)
            // With no photo yet, sending is off and the choice screen asks for one.
            assertFalse(JobKit.find(photos.window.decorView, "次へ")!!.isEnabled)
            // The first photo uses the choice screen that opened by itself on the empty list; the
            // second needs the 写真を追加する tap first.
            addPhoto(run, photos, "rx1.jpg")
            JobKit.click(photos.window.decorView, "写真を追加する")
            run.advance(1)
            addPhoto(run, photos, "rx2.jpg")

            JobKit.click(photos.window.decorView, "次へ")
            run.advance(1)
            val detail = run.start(run.nextStarted()!!, 2)
            JobKit.click(detail.window.decorView, "送信する")
            // The photos are rewritten before the request goes out: wait for the answer, not for a quiet server.
            val complete = (1..30).firstNotNullOfOrNull { run.advance(1); run.nextStarted() }!!
            assertEquals(MireToCompleteActivity::class.java.name, complete.component!!.className)
            val done = run.texts(run.start(complete, 1))
            assertTrue(done.toString(), done.any { "あおば薬局" in it })
            val rx = run.server.store.prescriptions.values.single()
            // Takes the one patient entry apart into its id, a part left unused, and its images.
            val (patientId, _, images) = rx.patients.single()
            assertEquals("ph-aoba", rx.pharmacySlug)
            // acceptOn is compared as ISO text with the server's today plus one day, matching the
            // 明日 tapped earlier.
            assertEquals(run.server.store.today().plusDays(1).toString(), rx.acceptOn)
            assertEquals(run.server.store.patients.keys.last(), patientId)
            assertEquals(2, images.size)
        }
    }

    /** The image list opens the camera-or-album choice; the album hands back a picked file; the patient is the user. */
    private fun addPhoto(run: AppRun, list: Activity, name: String) {
        // The choice screen's intent is the last start the list recorded.
        val choiceIntent = run.nextStarted()!!
        val choice = run.start(choiceIntent, 0)
        assertTrue(run.texts(choice).toString(), "処方せんの画像を撮影するか、写真から選んでください。" in run.texts(choice))
        JobKit.click(choice.window.decorView, "写真から選ぶ")
        // The choice screen's own result code and intent are delivered to the list by hand,
        // because the run starts screens itself and passes no results back.
        shadowOf(list).receiveResult(choiceIntent, shadowOf(choice).resultCode, shadowOf(choice).resultIntent)
        run.advance(0)
        // The list then asks for the gallery, and that request is answered below with a fresh
        // 60×80 JPEG.
        val picker = run.nextStarted()!!
        val file = File(list.cacheDir, name).also {
            ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        run.advance(0)
        // After the photo, the list opens patient selection; ご本人の処方せん picks the user's own
        // prescription, and its result is returned the same way.
        val patientIntent = run.nextStarted()!!
        val patient = run.start(patientIntent, 2)
        JobKit.click(patient.window.decorView, "ご本人の処方せん")
        run.advance(0)
        shadowOf(list).receiveResult(patientIntent, shadowOf(patient).resultCode, shadowOf(patient).resultIntent)
        run.advance(0)
    }
}
