/*
 * Follows the chain of activities from the launcher intent: each intent is started and run for
 * start.seconds (3 by default, and it must parse as a Long), then its class name and texts are
 * printed, and the intent it recorded next is followed.
 */
package jp.sytatro.kakari_clinic

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app in its host, Robolectric, the way a launcher does: creates the Application,
 * starts the manifest's launcher activity against the API stand-in, lets it run, and prints each
 * activity reached with the texts it shows.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        AppRun().use { run ->
            val seconds = (System.getProperty("start.seconds") ?: "3").toLong()
            var intent: Intent? = run.launcherIntent()
            // Ends once a screen records no further start, so a screen that keeps starting others
            // keeps the loop going.
            while (intent != null) {
                val activity = run.start(intent, seconds)
                println("== ${activity.javaClass.simpleName}")
                run.texts(activity).forEach { println("   $it") }
                intent = run.nextStarted()
            }
        }
    }
}
