package jp.sytatro.kakari_clinic

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import apistub.ApiServer
import host.StripeStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the app in Robolectric against the API stand-in, the way the start program does: the
 * server is started and `api.server` pointed at it, the host's stand-ins that need installing
 * (Stripe's servers) are installed (the others are registered in robolectric.properties), activities
 * are started from intents, time is let run, and the next activity the app starts is followed.
 */
class AppRun : AutoCloseable {
    val server = ApiServer()
    val app get() = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<ActivityController<*>>()

    init {
        System.setProperty("api.server", "http://127.0.0.1:${server.start()}")
        StripeStandIn.install()
        installProviders()
    }

    /**
     * Starts the manifest's content providers, as Android does with the app's process (Robolectric
     * leaves them out by default): FirebaseInitProvider starts Firebase there.
     */
    private fun installProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        info.providers?.sortedByDescending { it.initOrder }?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** The intent the launcher sends. */
    fun launcherIntent(): Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    /** Creates, starts and resumes the activity the intent names, then lets [seconds] pass. */
    fun start(intent: Intent, seconds: Long = 2): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()
        advance(seconds)
        return activity
    }

    /** Re-creates the activity as a rotation does, and returns the new one. */
    fun recreate(activity: Activity): Activity = started.first { it.get() === activity }.recreate().get().also { advance(1) }

    /** Lets time pass on the main looper, giving background calls to the stand-in time to answer. */
    fun advance(seconds: Long) {
        repeat(seconds.toInt()) {
            Thread.sleep(400)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        // On a slow machine the stand-in may still be answering: wait until it has been quiet a while.
        val end = System.currentTimeMillis() + 15_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        } while (System.currentTimeMillis() < end && (server.busy > 0 || System.currentTimeMillis() - server.lastAnswer < 600))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next activity the app asked to start, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** The texts a person sees on the activity's screen. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun close() {
        // Ends the activities, so their subscriptions to the app-wide event bus end with this run.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.stop()
        StripeStandIn.uninstall()
        System.clearProperty("api.server")
    }
}
