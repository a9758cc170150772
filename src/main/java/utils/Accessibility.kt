/*
 * Forwards to app.ui under the names the card edit screen imports; each getter access runs the
 * check again.
 */
package utils

import android.content.Context
import android.view.View
import app.ui.isAccessibilityEnabled as accessibilityOn
import app.ui.clearDelegateIfEnabled as clearDelegate

/** The names the card edit screen imports, kept in app.ui. */
val Context.isAccessibilityEnabled: Boolean get() = accessibilityOn()

fun Context.clearDelegateIfEnabled(rootView: View) = clearDelegate(rootView)
