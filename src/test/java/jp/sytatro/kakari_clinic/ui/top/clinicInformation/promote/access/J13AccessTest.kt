package jp.sytatro.kakari_clinic.ui.top.clinicInformation.promote.access

import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class J13AccessTest {
    @Test
    fun clinicInfoOpensIt() {
        AppRun().use { run ->
            JobKit.signUp()
            TopActivity.start(run.app)
            val top = run.start(run.nextStarted()!!, 4)
            JobKit.click(top.window.decorView, "医療機関情報")
            run.advance(3)
            val info = run.start(run.nextStarted()!!)
            JobKit.click(info.window.decorView, "アクセス")
            run.advance(3)
            val intent = run.nextStarted()!!
            assertEquals(AccessActivity::class.java.name, intent.component!!.className)
            val screen = run.start(intent, 3)
            val texts = run.texts(screen)
            listOf("東京都渋谷区神宮前1-2-3 さくらビル2階", "0312345678", "https://sakura-clinic.example").forEach { assertTrue("$it in $texts", it in texts) }
        }
    }
}
