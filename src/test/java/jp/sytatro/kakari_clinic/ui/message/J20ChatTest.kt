package jp.sytatro.kakari_clinic.ui.message

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J20: the clinic's message shows in the chat, and a typed text is sent to the clinic. */
@RunWith(RobolectricTestRunner::class)
class J20ChatTest {
    @Test
    fun readAndSend() {
        AppRun().use { run ->
            JobKit.signUp()
            val user = run.server.store.users.keys.last()
            run.server.store.clinicMessage(user, "101", "明日の予約を確認しました")
            MessageActivity.start(run.app, "101")
            val screen = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(screen).toString(), "明日の予約を確認しました" in run.texts(screen))
            edit(screen.window.decorView)!!.setText("よろしくお願いします")
            JobKit.click(screen.window.decorView, run.texts(screen).first { it.endsWith("として送信") })
            run.advance(3)
            assertEquals("よろしくお願いします", run.server.store.messages.last { it.userId == user }.content)
            assertTrue("よろしくお願いします" in run.texts(screen))
        }
    }

    private fun edit(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
}
