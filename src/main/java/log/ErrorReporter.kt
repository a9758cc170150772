/*
 * Each report creates a new FirebaseManager and hands it the throwable.
 */
package log

import app.firebase.FirebaseManager

/** Sends a caught exception to Crashlytics. */
class ErrorReporter {
    fun report(e: Throwable) = FirebaseManager().recordException(e)
}
