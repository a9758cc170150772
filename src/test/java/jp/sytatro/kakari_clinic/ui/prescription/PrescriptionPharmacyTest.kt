/*
 * Follows the prescription pharmacy choice from the clinic's chat. The server store asks for a
 * pharmacy, the chat's 処方箋 entry opens the selection screen, and the test picks a candidate,
 * confirms it and passes each screen's result back by hand down to the chat. A second round starts
 * the selection screen directly, uses the その他の薬局 row to type a pharmacy in, and checks that the
 * reservation's pharmacy is replaced.
 */
package jp.sytatro.kakari_clinic.ui.prescription

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import apistub.str
import java.time.Duration
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The clinic's chat asks where to send the consultation's prescription; a candidate pharmacy
 * is chosen, saved on the reservation and then shown from the chat; choosing again with a pharmacy
 * typed in changes it.
 */
@RunWith(RobolectricTestRunner::class)
class PrescriptionPharmacyTest {
    @Test
    fun chooseShowAndChange() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            val r = JobKit.reserve(run, "r-1", s.now().plus(Duration.ofDays(1)), telemedicine = true)
            s.requestPrescriptionPharmacy(r.id)
            MessageActivity.start(run.app, "101")
            val chat = run.start(run.nextStarted()!!, 3)
            JobKit.click(chat.window.decorView, "処方箋")
            run.advance(1)

            // pick returns the selection screen, the intent it sent and the detail screen it led
            // to; the row is matched by its prefix あおば薬局.
            val (select, sent, detail) = pick(run, run.nextStarted()!!) { texts -> texts.first { it.startsWith("あおば薬局") } }
            val aoba = s.pharmacy("ph-aoba")
            // The detail must show the tel and address held for ph-aoba in the store.
            assertTrue(run.texts(detail).toString(), run.texts(detail).containsAll(listOf(aoba.str("tel")!!, aoba.str("address")!!)))
            JobKit.click(detail.window.decorView, "この薬局を選択する")
            confirm(run)
            assertEquals("あおば薬局 神宮前店", r.pharmacy!!.str("name"))
            // Results are passed back innermost first: from the detail to the selection screen,
            // then from the selection screen to the chat.
            returnTo(run, select, sent, detail)
            returnTo(run, chat, select.intent, select)
            // The pattern matches a line of digits with 年, 月 and 日 followed by a one-character
            // weekday in full-width brackets.
            assertTrue("the chat keeps its date line", run.texts(chat).any { Regex("\\d+年\\d+月\\d+日（.）").matches(it) })
            JobKit.click(chat.window.decorView, "処方箋（薬局）")
            run.advance(1)
            val shown = ShadowDialog.getLatestDialog()
            assertTrue(JobKit.find(shown.window!!.decorView, "あおば薬局 神宮前店") != null)
            shown.dismiss()

            // This row picker ignores the list and always taps その他の薬局.
            val (again, sentAgain, edit) = pick(run, PrescriptionPharmacySelectActivity.createIntent(run.app, r.id)) { "その他の薬局" }
            edit.findViewById<EditText>(R.id.pharmacyNameInput)!!.setText("みどり薬局")
            edit.findViewById<EditText>(R.id.pharmacyTelInput)!!.setText("03-1234-5678")
            JobKit.click(edit.window.decorView, "保存する")
            confirm(run)
            assertEquals("みどり薬局", r.pharmacy!!.str("name"))
            assertEquals("03-1234-5678", r.pharmacy!!.str("tel"))
            returnTo(run, again, sentAgain, edit)
            assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
        }
    }

    /** Opens the pharmacy choice and taps the row [row] names; returns it, the intent it sent and the screen it led to. */
    private fun pick(run: AppRun, intent: Intent, row: (List<String>) -> String): Triple<Activity, Intent, Activity> {
        val select = run.start(intent, 2)
        JobKit.click(select.window.decorView, row(run.texts(select)))
        run.advance(0)
        val sent = run.nextStarted()!!
        return Triple(select, sent, run.start(sent, 1))
    }

    /**
     * Advances so the confirmation dialog is up, taps its positive button, then advances so the
     * save can finish.
     */
    private fun confirm(run: AppRun) {
        run.advance(0)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.advance(2)
    }

    /**
     * Hands screen's result code and data to caller as the answer to sent, because Robolectric
     * does not deliver activity results by itself.
     */
    private fun returnTo(run: AppRun, caller: Activity, sent: Intent, screen: Activity) {
        shadowOf(caller).receiveResult(sent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        run.advance(1)
    }
}
