/*
 * Two files are saved to the server store first: a 40×30 RGB PNG written by ImageIO and a minimal
 * PDF. fileUrl turns each stored id into the URL the viewers load. Each viewer is started from a
 * bare host Activity that Robolectric builds, then brought up with run.start. The download menu
 * item is clicked through the shadow activity. The DownloadManager shadow records requests in
 * order, so index 0 is the image and index 1 is the PDF. The gone helper repeats the launch for an
 * id the store does not hold, which the server answers with a not-found error.
 */
package jp.sytatro.kakari_clinic.ui.viewer

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.enums.ViewerTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * An image and a PDF the clinic sent open from the stand-in and are handed to the download
 * service; a file that is gone shows the viewer's message and closes it.
 */
@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    @Test
    fun imageAndPdfOpenAndDownload() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
            val image = s.fileUrl(s.saveFile("検査結果.png", "image/png", png).id)
            val pdf = s.fileUrl(s.saveFile("領収書.pdf", "application/pdf", s.minimalPdf("receipt")).id)
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            val downloads = shadowOf(run.app.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

            ImageUrlViewActivity.start(host, "検査結果.png", image, ViewerTypeEnum.MESSAGE)
            val imageView = run.start(run.nextStarted()!!, 2)
            // A null latest dialog also passes, because null is not equal to true, so this only
            // fails when a dialog is actually showing.
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
            shadowOf(imageView).clickMenuItem(R.id.viewerMenuItemDownload)
            run.advance(0)
            assertEquals(1, downloads.requestCount)
            assertEquals(image, shadowOf(downloads.getRequest(0)).uri.toString())

            PdfUrlViewActivity.start(host, "領収書.pdf", pdf, ViewerTypeEnum.MESSAGE)
            val pdfView = run.start(run.nextStarted()!!, 2)
            // The PDF viewer's pager must hold exactly one item for the stored document.
            assertEquals(1, pdfView.findViewById<ViewPager2>(R.id.viewPager)!!.adapter!!.itemCount)
            shadowOf(pdfView).clickMenuItem(R.id.menuDownload)
            run.advance(0)
            // The PDF's request is read at index 1 because the image download already used index
            // 0.
            assertEquals(pdf, shadowOf(downloads.getRequest(1)).uri.toString())

            // gone opens a viewer, expects the latest dialog to be an AlertDialog whose window
            // contains the given message, presses its positive button and requires the viewer to
            // be finishing.
            fun gone(open: () -> Unit, message: String) {
                open()
                val screen = run.start(run.nextStarted()!!, 2)
                val dialog = ShadowDialog.getLatestDialog() as AlertDialog
                assertTrue(message, JobKit.find(dialog.window!!.decorView, message) != null)
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
                run.advance(0)
                assertTrue(screen.isFinishing)
            }
            gone({ ImageUrlViewActivity.start(host, "gone.png", s.fileUrl("missing"), ViewerTypeEnum.MESSAGE) }, "画像を読み込めませんでした。")
            // The image and PDF viewers report a missing file with different messages, so each
            // viewer is checked against its own text.
            gone({ PdfUrlViewActivity.start(host, "gone.pdf", s.fileUrl("missing"), ViewerTypeEnum.MESSAGE) }, "エラーが発生しました。")
        }
    }
}
