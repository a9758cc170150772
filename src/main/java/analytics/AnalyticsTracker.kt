/*
 * Logs screens and events at info level under one tag; the log, setValue and track names all
 * forward to trackScreen, trackEvent or send.
 */
package analytics

import android.util.Log

/**
 * Screen views and events for analytics. No analytics SDK is part of this build, so each one is
 * written to the log.
 */
class AnalyticsTracker {

    fun trackScreen(screenName: String) {
        lastScreen = screenName
        Log.i(TAG, "screen $screenName")
    }

    fun trackEvent(event: AnalyticsEvent) {
        Log.i(TAG, "event ${event.name}")
    }

    fun logScreen(screenName: String) = trackScreen(screenName)

    fun logEvent(event: AnalyticsEvent) = trackEvent(event)

    /** Records the screen being shown. */
    fun setValue(screenName: String) = trackScreen(screenName)

    /** Records that the user completed the step of the screen last recorded. */
    fun send() {
        Log.i(TAG, "completed $lastScreen")
    }

    fun track() = send()

    private companion object {
        const val TAG = "AnalyticsTracker"

        // This field is kept in the companion object, so it is shared by every instance, and send
        // logs null before any screen is tracked.
        var lastScreen: String? = null
    }
}
