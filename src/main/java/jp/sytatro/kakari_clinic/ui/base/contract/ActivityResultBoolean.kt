/*
 * Passes the caller's intent through unchanged and turns the finished screen's reply into a
 * nullable Boolean.
 */
package jp.sytatro.kakari_clinic.ui.base.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given intent and hands back the Boolean the screen returned under "RESULT" with
 * RESULT_OK; null when the screen set no such result.
 */
class ActivityResultBoolean : ActivityResultContract<Intent, Boolean?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        if (resultCode != Activity.RESULT_OK || intent == null || !intent.hasExtra("RESULT")) return null
        // hasExtra was checked above, so the false default only shows up when RESULT holds a value
        // that is not a Boolean.
        return intent.getBooleanExtra("RESULT", false)
    }
}
