/*
 * Gets the input method service and asks it to hide the keyboard for targetView's window. Flag 0
 * hides the keyboard even if it was shown explicitly; a view with no window token hides nothing.
 */
package jp.sytatro.kakari_clinic.ui.myPage.account.password

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.ui.BaseActivity

/** Hides the soft keyboard shown for [targetView]'s window. */
internal fun BaseActivity.hideKeyboard(targetView: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(targetView.windowToken, 0)
}
