package adapters

import android.view.View

/** Hides the view (GONE) when [gone] is true, shows it otherwise; the same rule as setViewVisibility. */
fun View.setVisible(gone: Boolean) = setViewVisibility(gone)

/** Function form of [ViewBinder.setGone]. */
fun setGone(view: View, gone: Boolean) = ViewBinder.setGone(view, gone)
