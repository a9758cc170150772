/*
 * Plain-function forms of the app.ui accessibility extensions, for callers that have no receiver;
 * the import aliases keep those extensions apart from this package's functions of the same names.
 */
package accessibility

import android.content.Context
import android.view.View
import app.ui.announceMessage as announce
import app.ui.clearDelegateIfEnabled as clearDelegate
import app.ui.isAccessibilityEnabled as accessibilityEnabled

fun isAccessibilityEnabled(context: Context): Boolean = context.accessibilityEnabled()

fun clearDelegateIfEnabled(context: Context, view: View) = context.clearDelegate(view)

fun announceMessage(view: View, message: String) = view.announce(message)
