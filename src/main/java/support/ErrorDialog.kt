/*
 * Shows a fixed help text in a platform AlertDialog built on the given activity. Each show() call
 * builds a new dialog from string resources and keeps no reference to it.
 */
package support

import android.app.Activity
import android.app.AlertDialog
import app.resources2.ResourceIdsD
import jp.sytatro.kakari_clinic.R

/**
 * The help dialog that My page's help and the sign-up screens' help links open: where a clinic
 * code comes from and where to ask about the app, with an OK button that closes it.
 */
class ErrorDialog(private val activity: Activity) {
    fun show() {
        // The activity is the dialog's context, so call this while that activity is on screen.
        AlertDialog.Builder(activity)
            .setTitle(R.string.help_dialog_title)
            .setMessage(R.string.help_dialog_message)
            .setPositiveButton(ResourceIdsD.ok, null)
            .show()
    }
}
