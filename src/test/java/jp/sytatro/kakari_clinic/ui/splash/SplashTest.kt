/*
 * Starts the launcher intent twice, before and after sign-up, and then a message deep link aimed
 * at SplashActivity, reading which screen each start opened from the recorded started intents.
 */
package jp.sytatro.kakari_clinic.ui.splash

import android.content.Intent
import android.net.Uri
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import jp.sytatro.kakari_clinic.ui.top.TopActivity
import jp.sytatro.kakari_clinic.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The launcher opens the tutorial on a fresh install, top once signed up, and a message link opens the chat over top. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun opensTutorialThenTopThenMessageLinkOverTop() = AppRun().use { run ->
        run.start(run.launcherIntent(), 4)
        // Before signUp there are no saved tokens, so the launcher leads to the tutorial.
        assertEquals(TutorialActivity::class.java.name, run.nextStarted()?.component?.className)

        // Sign up the way the app does: the account is created for the seed's clinic 101, which
        // saves the tokens ("tutorial done") and the favourite clinic.
        JobKit.signUp()

        run.start(run.launcherIntent(), 4)
        assertEquals(TopActivity::class.java.name, run.nextStarted()?.component?.className)

        // setClass sends the link to SplashActivity directly, so the test does not depend on
        // intent filter resolution.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sytatro-kakari-for-clinic://messages?id=101"))
            .setClass(run.app, SplashActivity::class.java)
        run.start(link, 4)
        // Started activities come back newest first: the chat, then top beneath it.
        val message = run.nextStarted()
        assertEquals(MessageActivity::class.java.name, message?.component?.className)
        // The id from the link's query arrives as the KEY_SHOP_ID extra.
        assertEquals("101", message?.getStringExtra("KEY_SHOP_ID"))
        assertEquals(TopActivity::class.java.name, run.nextStarted()?.component?.className)
        // Exactly two screens were started for the link.
        assertEquals(null, run.nextStarted())
    }
}
