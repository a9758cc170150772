package support

import android.app.Activity
import android.app.AlertDialog
import app.resources2.ResourceIdsD

/** The generic error dialog: a title, a message and an OK button that closes it. */
class ErrorDialog(private val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(ResourceIdsD.errorTitle)
            .setMessage(ResourceIdsD.errorMessage)
            .setPositiveButton(ResourceIdsD.ok, null)
            .show()
    }
}
