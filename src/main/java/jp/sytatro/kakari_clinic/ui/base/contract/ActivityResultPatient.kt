/*
 * Passes the caller's intent through unchanged and reads a Parcelable Patient back from the
 * finished screen, choosing the getParcelableExtra overload by API level.
 */
package jp.sytatro.kakari_clinic.ui.base.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContract
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * Starts the given intent (the add-user screen) and hands back the [Patient] it returned under
 * [KEY_PATIENT] with RESULT_OK; any other ending gives null.
 */
class ActivityResultPatient : ActivityResultContract<Intent, Patient?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): Patient? {
        // A cancelled screen or a missing data intent gives null without touching the extras.
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        // From API 33 (TIRAMISU) the overload that takes a class is used. Older releases only have
        // the untyped call, which API 33 deprecated, so that call is suppressed here.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_PATIENT, Patient::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(KEY_PATIENT)
        }
    }

    companion object {
        /**
         * AddUserActivity puts the created patient under this same key, so both sides must keep
         * using this constant.
         */
        const val KEY_PATIENT = "KEY_PATIENT"
    }
}
