/*
 * Receiver forms that forward to the functions in Accessibility.kt, which in turn call the app.ui
 * extensions.
 */
package accessibility

import android.content.Context
import android.view.View

// The same helpers in receiver form, as some screens call them.

fun Context.isAccessibilityEnabled(): Boolean = isAccessibilityEnabled(this)

fun Context.clearDelegateIfEnabled(view: View) = clearDelegateIfEnabled(this, view)
