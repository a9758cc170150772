package analytics

import android.util.Log

/**
 * Screen views and events for analytics. No analytics SDK is part of this build, so each one is
 * written to the log.
 */
class AnalyticsTracker {

    fun trackScreen(screenName: String) {
        Log.i(TAG, "screen $screenName")
    }

    fun trackEvent(event: AnalyticsEvent) {
        Log.i(TAG, "event ${event.name}")
    }

    private companion object {
        const val TAG = "AnalyticsTracker"
    }
}
