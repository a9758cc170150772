package jp.sytatro.kakari_clinic

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import apistub.ApiServer
import java.time.Duration

/**
 * Starts the app in its host, Robolectric, the way a launcher does: creates the Application,
 * starts the manifest's launcher activity, lets it run, and prints each activity reached with
 * the texts it shows. The API stand-in serves the app through the `api.server` setting.
 * Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val server = ApiServer()
        System.setProperty("api.server", "http://127.0.0.1:${server.start()}")
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val seconds = (System.getProperty("start.seconds") ?: "5").toLong()
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(intent.component!!.className) as Class<Activity>
                val activity = Robolectric.buildActivity(cls, intent).setup().get()
                intent = null
                for (s in 0 until seconds) {
                    Thread.sleep(200)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                }
                println("== ${cls.simpleName}")
                texts(activity.window.decorView).forEach { println("   $it") }
                intent = shadowOf(app).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
