package app.extensions

import android.view.View
import app.base.ui.BaseActivity

/** Moves accessibility focus back to the screen's focus view (the toolbar), see [BaseActivity.resetAccessibilityFocus]. */
fun BaseActivity.resetAccessibilityFocus(view: View) = resetAccessibilityFocus(view, true)
