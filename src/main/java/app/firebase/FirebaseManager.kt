/*
 * Each method writes one log line under the FirebaseManager tag: the exception methods log at
 * error level with the stack trace, and user changes log at info level.
 */
package app.firebase

import android.util.Log

/**
 * Stand-in for the app's Firebase Crashlytics wrapper: Crashlytics is not available in this build,
 * so every report is written to the log instead.
 */
class FirebaseManager {

    fun recordException(e: Throwable) {
        Log.e(TAG, "recordException", e)
    }

    /**
     * params is printed through its toString and is empty by default.
     */
    fun logException(e: Throwable, params: Map<String, String> = emptyMap()) {
        Log.e(TAG, "logException $params", e)
    }

    fun logError(e: Throwable) {
        Log.e(TAG, "logError", e)
    }

    fun setUserId(userId: String) {
        Log.i(TAG, "setUserId $userId")
    }

    fun resetUser() {
        Log.i(TAG, "resetUser")
    }

    private companion object {
        const val TAG = "FirebaseManager"
    }
}
