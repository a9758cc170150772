/*
 * Passes the caller's intent through unchanged and reads the Uri that the finished screen put
 * under RESULT, such as CameraActivity's photo.
 */
package jp.sytatro.kakari_clinic.ui.base.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Starts the given intent and hands back the Uri the screen returned under "RESULT" with
 * RESULT_OK (a photo taken by the camera screen); null otherwise.
 */
class ActivityResultUri : ActivityResultContract<Intent, Uri?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // The untyped getParcelableExtra is used on every API level. It gives null when RESULT is
        // absent.
        @Suppress("DEPRECATION")
        return intent.getParcelableExtra("RESULT")
    }
}
