/*
 * Two small activity extensions: one forwards to the base activity's accessibility-focus call, and
 * the other asks the input method manager to close the keyboard.
 */
package base

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.ui.BaseActivity

/** Brings accessibility focus back to the top of the screen, announcing it, e.g. after errors are shown. */
fun BaseActivity.showMessage(view: View) = getAccessibilityFocus(view)

/** Hides the soft keyboard shown for [view]'s window. */
fun Activity.hideKeyboardFor(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 puts no condition on the hide, so the keyboard closes however it was opened.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}
