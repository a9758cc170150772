/*
 * Covers sign-up by clinic code from the first screen to Top, and the messages for an unknown code
 * and an empty name. Screens are started one by one from the intent the previous screen recorded,
 * and next() checks that each one is the expected class before starting it. The profile's sex,
 * birthday and tel are set through the view model. Along the way the server store is checked: one
 * user with clinic 101 as favourite, its patient, and the pending e-mail.
 */
package jp.sytatro.kakari_clinic.ui.register

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.register.complete.RegisterCompleteActivity
import jp.sytatro.kakari_clinic.ui.register.mail.RegisterMailActivity
import jp.sytatro.kakari_clinic.ui.register.user.RegisterAccountActivity
import jp.sytatro.kakari_clinic.ui.register.user.confirmation.RegisterAccountConfirmationActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * A person with a clinic code enters it and confirms the clinic found, fills in the profile,
 * creates the account, backs it up with e-mail and password and lands on Top showing the clinic.
 */
@RunWith(RobolectricTestRunner::class)
class RegisterClinicTest {

    /**
     * Only fields on screen count, so zip pairs the inputs with the values in their visible order.
     */
    private fun edits(v: View): List<EditText> = JobKit.edits(v).filter { it.isShown }

    /** Starts the screen the app opened next, giving a busy machine a few more seconds for it. */
    private fun AppRun.next(cls: Class<*>): Activity {
        // Polls up to eight more times, advancing one step before each try; if still nothing was
        // started, intent!! fails the test.
        var intent = nextStarted()
        for (i in 1..8) if (intent == null) { advance(1); intent = nextStarted() }
        intent!!
        assertEquals(cls.name, intent.component?.className)
        return start(intent)
    }

    @Test
    fun codeProfileAndBackupEndOnTopWithTheClinic() = AppRun().use { run ->
        val check = run.start(Intent(run.app, RegisterClinicCheckCodeActivity::class.java))
        JobKit.click(check.window.decorView, "クリニックコードを持っている")
        run.advance(1)
        val screen = run.start(run.nextStarted()!!)

        edits(screen.window.decorView).first().setText("12345")
        JobKit.click(screen.window.decorView, "検索する")
        run.advance(2)
        val dialog = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // The confirmation dialog names the clinic found for code 12345.
        assertTrue(JobKit.find(dialog, "さくら内科クリニックを登録しますか？") != null)
        JobKit.click(dialog, "登録する")
        run.advance(1)

        // The profile; sex, birthday and tel come from their pickers' callbacks.
        val profile = run.next(RegisterAccountActivity::class.java) as RegisterAccountActivity
        edits(profile.window.decorView).zip(listOf("山田", "花子", "ヤマダ", "ハナコ")).forEach { (e, t) -> e.setText(t) }
        profile.viewModel.selectSexCode(1)
        profile.viewModel.setBirthdayValue(Triple(1990, 4, 7))
        profile.viewModel.setTelValue("09012345678")
        run.advance(1)
        JobKit.click(profile.window.decorView, "登録する")
        run.advance(1)
        val confirm = run.next(RegisterAccountConfirmationActivity::class.java)
        assertTrue(run.texts(confirm).containsAll(listOf("山田", "花子", "さくら内科クリニック", "12345")))
        JobKit.click(confirm.window.decorView, "登録する")
        run.advance(2)
        val user = run.server.store.users.values.single()
        // Clinic 101, the one code 12345 led to, must be the user's only favourite.
        assertEquals(setOf("101"), user.favourites.keys)
        // The stored value prints quoted, so the quotes are trimmed before comparing.
        assertEquals("花子", run.server.store.userPatients(user).single().param["firstName"].toString().trim('"'))

        // The e-mail backup.
        val mail = run.next(RegisterMailActivity::class.java)
        edits(mail.window.decorView).zip(listOf("hanako@example.com", "Passw0rd!")).forEach { (e, t) -> e.setText(t) }
        run.advance(1)
        JobKit.click(mail.window.decorView, "登録する")
        run.advance(2)
        assertEquals("hanako@example.com", user.pendingEmail)
        val complete = run.next(RegisterCompleteActivity::class.java)
        // indexOf returns -1 for a missing text, so the range check passes only when both texts
        // exist and the heading comes before the body.
        run.texts(complete).let { assertTrue(it.toString(), it.indexOf("バックアップが完了しました") in 0 until it.indexOf("メールアドレスとパスワードの登録が完了しました。機種変更の際はこの情報でログインできます。")) }
        JobKit.click(complete.window.decorView, "はじめる")
        run.advance(1)
        val top = run.next(TopActivity::class.java)
        assertTrue(run.texts(top).toString(), "さくら内科クリニック" in run.texts(top))
    }

    @Test
    fun unknownCodeAndEmptyNameShowTheAppsMessages() = AppRun().use { run ->
        val screen = run.start(Intent(run.app, RegisterClinicActivity::class.java))
        edits(screen.window.decorView).first().setText("99999")
        JobKit.click(screen.window.decorView, "検索する")
        run.advance(2)
        // Code 99999 matches no clinic, so the search must end in the not-found dialog.
        assertTrue(JobKit.find(ShadowDialog.getLatestDialog()!!.window!!.decorView, "クリニックが見つかりません") != null)

        val profile = run.start(Intent(run.app, RegisterAccountActivity::class.java)) as RegisterAccountActivity
        edits(profile.window.decorView).zip(listOf("山田", "", "ヤマダ", "ハナコ")).forEach { (e, t) -> e.setText(t) }
        profile.viewModel.selectSexCode(1)
        profile.viewModel.setBirthdayValue(Triple(1990, 4, 7))
        profile.viewModel.setTelValue("09012345678")
        run.advance(1)
        val register = JobKit.find(profile.window.decorView, "登録する")!!
        // The button stays disabled while 名 is empty.
        assertFalse(register.isEnabled)
        // Were the request sent all the same, the server's word for the field is shown on the form.
        register.performClick()
        run.advance(2)
        assertTrue(run.texts(profile).toString(), "・名を入力してください" in run.texts(profile))
        // No screen was started, so the form stays where it is.
        assertEquals(null, run.nextStarted())
    }
}
