/*
 * Wraps two Context extension functions as plain functions that take the context as their first
 * argument; each forwards unchanged and returns its result.
 */
package app.ui

import android.content.Context
import android.view.View

// The receiver-form helpers of Accessibility.kt, in the argument form some screens call.

fun isAccessibilityEnabled(context: Context): Boolean = context.isAccessibilityEnabled()

fun clearDelegateIfEnabled(context: Context, rootView: View) = context.clearDelegateIfEnabled(rootView)
