package jp.sytatro.kakari_clinic.ui.register

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.rest.dto.response.Clinic
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** J3: a person with a clinic code enters it, confirms the clinic found, and goes on to the profile. */
@RunWith(RobolectricTestRunner::class)
class RegisterClinicTest {

    private fun edits(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { edits(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun codeFindsTheSeedClinicAndOpensTheProfile() = AppRun().use { run ->
        val check = run.start(Intent(run.app, RegisterClinicCheckCodeActivity::class.java))
        JobKit.click(check.window.decorView, "クリニックコードを持っている")
        run.advance(1)
        val screen = run.start(run.nextStarted()!!)

        edits(screen.window.decorView).first().setText("12345")
        JobKit.click(screen.window.decorView, "検索する")
        run.advance(2)
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        assertTrue(JobKit.find(dialog, "さくら内科クリニックを登録しますか？") != null)
        JobKit.click(dialog, "登録する")
        run.advance(1)

        val next = run.nextStarted()!!
        assertEquals(RegisterAccountActivity::class.java.name, next.component?.className)
        assertEquals("101", next.getParcelableExtra<Clinic>(RegisterAccountViewModel.KEY_SHOP)?.id)
    }
}
