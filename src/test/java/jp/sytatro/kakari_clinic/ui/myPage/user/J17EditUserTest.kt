package jp.sytatro.kakari_clinic.ui.myPage.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.repository.AccountRepository
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J17EditUserTest {
    private fun edits(v: View): List<EditText> = (v as? EditText)?.let { listOf(it) }
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { edits(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun editsAFamilyMember() {
        AppRun().use { run ->
            JobKit.signUp()
            val data = runBlocking { JobKit.singleton<AccountRepository>("accountRepositoryProvider").syncAccount() }
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!)
            UserEditActivity.start(top, data.patients.first())
            val edit = run.start(run.nextStarted()!!)
            val texts = run.texts(edit)
            listOf("本人", "男性", "1990/1/1", "09012345678", "保存する").forEach { assertTrue("$it in $texts", it in texts) }
            assertEquals(listOf("山田", "太郎", "ヤマダ", "タロウ"), edits(edit.window.decorView).map { it.text.toString() })
        }
    }
}
