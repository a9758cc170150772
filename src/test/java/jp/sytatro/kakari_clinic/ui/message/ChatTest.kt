/*
 * Exercises MessageActivity against the server's store. readAndSend checks that a clinic message
 * shows and that a typed text reaches the store through the send button, found by its label ending
 * in に送信. pageBackEmptyTextAndPhoto seeds 35 messages. The first opening holds all 35, while a
 * second opening starts at 20 and reaches the oldest only after scrolling up. An empty send must
 * add nothing, and a photo chosen through the attach dialog and the picker result must be stored
 * as a file message.
 */
package jp.sytatro.kakari_clinic.ui.message

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The clinic's message shows in the chat, and a typed text is sent to the clinic. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Test
    fun readAndSend() {
        AppRun().use { run ->
            JobKit.signUp()
            // The account just signed up is the store's last user, so its messages are the ones
            // checked.
            val user = run.server.store.users.keys.last()
            run.server.store.clinicMessage(user, "101", "明日の予約を確認しました")
            MessageActivity.start(run.app, "101")
            val screen = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(screen).toString(), "明日の予約を確認しました" in run.texts(screen))
            JobKit.edits(screen.window.decorView).first().setText("よろしくお願いします")
            // The send button is found by the end of its label, since the start of that label
            // varies.
            JobKit.click(screen.window.decorView, run.texts(screen).first { it.endsWith("に送信") })
            run.advance(3)
            assertEquals("よろしくお願いします", run.server.store.messages.last { it.userId == user }.content)
            assertTrue("よろしくお願いします" in run.texts(screen))
        }
    }

    /**
     * 35 messages come in two pages of the stand-in; opened again, the chat shows the newest from the
     * phone and the older ones on scrolling back. An empty text is not sent; a picked photo is.
     */
    @Test
    fun pageBackEmptyTextAndPhoto() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            val user = s.users.keys.last()
            repeat(35) { s.clinicMessage(user, "101", "お知らせ$it"); Thread.sleep(2) } // each its own millisecond
            val first = open(run)
            run.advance(1)
            // Read after the advance, when the first opening's list holds all 35 messages.
            assertEquals(35, first.viewModel.messages.size)
            val screen = open(run)
            // The reopened chat starts with 20, the newest page; the older ones come only by
            // scrolling.
            assertEquals(20, screen.viewModel.messages.size)
            val list = screen.findViewById<RecyclerView>(app.resources2.ViewIds.recyclerView)!!
            // Two large upward scrolls, each followed by an advance, so an older page can load
            // after each one.
            repeat(2) { list.scrollBy(0, -100_000); run.advance(1) }
            assertTrue(run.texts(screen).toString(), "お知らせ0" in run.texts(screen))

            // Sending with the box empty sends nothing; then a photo from the picker, confirmed.
            val before = s.messages.size
            // The text box is still empty here, so the store's message count must not change.
            JobKit.click(screen.window.decorView, run.texts(screen).first { it.endsWith("に送信") })
            run.advance(1)
            assertEquals(before, s.messages.size)

            // The attach control has no text, only a content description containing 添付; single()
            // needs exactly one such view.
            val attach = ArrayList<View>().also { screen.window.decorView.findViewsWithText(it, "添付", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            attach.single().performClick()
            run.advance(0)
            // Picks the dialog's second item (index 1), the one that opens the picker whose intent
            // is read next.
            shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
            // A 60×80 all-black JPEG in the cache directory serves as the picked photo.
            val photo = File(screen.cacheDir, "photo.jpg").also { ImageIO.write(BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", it) }
            // Answers the picker's intent as if that photo were chosen.
            shadowOf(screen).receiveResult(run.nextStarted()!!, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            run.advance(0)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // The photo is made ready off the main thread, then sent.
            repeat(10) { if (s.files.isEmpty()) run.advance(1) }
            // After at most ten advances, the last message must be the user's, of type 1, and its
            // file's bytes must be stored.
            val sent = s.messages.last()
            assertEquals(listOf(user, "User", "1"), listOf(sent.userId, sent.sender, sent.type))
            assertTrue(s.files.getValue(sent.fileId!!).bytes.isNotEmpty())
        }
    }

    /**
     * Starts the clinic 101 chat afresh and lets it run for 3 before it is returned; the cast
     * needs the started screen to be MessageActivity.
     */
    private fun open(run: AppRun): MessageActivity {
        MessageActivity.start(run.app, "101")
        return run.start(run.nextStarted()!!, 3) as MessageActivity
    }

}
