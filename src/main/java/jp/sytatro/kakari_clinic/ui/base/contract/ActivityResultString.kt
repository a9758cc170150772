/*
 * Passes the caller's intent through unchanged and maps the finished screen's result code to a
 * String, an error marker or null.
 */
package jp.sytatro.kakari_clinic.ui.base.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given intent and hands back the String the screen returned under "RESULT" with
 * RESULT_OK. A screen that closes with [RESULT_ERROR] (after showing an error) gives
 * [ERROR_RESULT]; any other ending gives null.
 */
class ActivityResultString : ActivityResultContract<Intent, String?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? = when (resultCode) {
        // RESULT_OK with no intent or no RESULT extra still gives null, so a null result does not
        // always mean the user cancelled.
        Activity.RESULT_OK -> intent?.getStringExtra("RESULT")
        // The intent is ignored here. Callers compare the result with ERROR_RESULT to tell an
        // error from a real string.
        RESULT_ERROR -> ERROR_RESULT
        else -> null
    }

    /**
     * RESULT_ERROR is 2, above Activity.RESULT_FIRST_USER (1), so it cannot clash with RESULT_OK
     * (-1) or RESULT_CANCELED (0).
     */
    companion object {
        /** The result code a screen sets when it closes after an error. */
        const val RESULT_ERROR = 2

        /**
         * A fixed marker string. A screen that returned this same text under RESULT with RESULT_OK
         * would look like an error to the caller.
         */
        const val ERROR_RESULT = "ERROR_RESULT"
    }
}
