/*
 * Seeds a prescription record straight into the server store for the newest user and patient, then
 * walks the history list, its detail and the patient's image list. The list is reached by calling
 * the list's start helper on a throwaway host activity and starting whatever intent it recorded.
 * The detail tap uses the row text found in the list, because the pharmacy name is only matched as
 * a substring of that row.
 */
package jp.sytatro.kakari_clinic.ui.myPage.prescriptionHistory

import android.app.Activity
import apistub.Prescription
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A prescription sent to a pharmacy is listed; tapping it shows its detail. */
@RunWith(RobolectricTestRunner::class)
class PrescriptionHistoryTest {
    @Test
    fun listAndDetail() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            // users.keys.last() and patients.keys.last() take the newest entries, the ones signUp
            // just made; the weight "20" is what the detail must show as "20 kg".
            s.prescriptions["rx-1"] = Prescription("rx-1", s.users.keys.last(), "ph-aoba", s.today().toString(), "morning", "Yes",
                "よろしくお願いします", "09012345678", listOf(Triple(s.patients.keys.last(), "20", emptyList())), s.now())
            PrescriptionHistoryActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get())
            val list = run.start(run.nextStarted()!!, 3)
            val texts = run.texts(list)
            assertTrue(texts.toString(), texts.any { "あおば薬局" in it })
            JobKit.click(list.window.decorView, texts.first { "あおば薬局" in it })
            run.advance(1)
            val detail = run.start(run.nextStarted()!!, 3)
            assertTrue(run.texts(detail).toString(), "よろしくお願いします" in run.texts(detail))
            // The patient row, with the weight sent, leads to the images sent for that patient.
            assertTrue(run.texts(detail).toString(), "山田 太郎 様" in run.texts(detail) && "20 kg" in run.texts(detail))
            JobKit.click(detail.window.decorView, "山田 太郎 様")
            run.advance(1)
            // The images screen is opened with a path built from the prescription id rx-1, which
            // shows up in the started intent's extras.
            assertTrue(run.nextStarted()!!.extras.toString().contains("/prescriptions/rx-1/patients/0/images"))
        }
    }
}
