/*
 * Forwards a view and its data flag to ViewBinder.setGone.
 */
package adapters

import android.view.View
import adapters.ViewBinder.setGone

fun View.setViewVisibility(hasData: Boolean) {
    setGone(this, hasData)
}
