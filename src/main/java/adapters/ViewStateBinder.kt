/*
 * Static entry that blocks a view's clicks while loading, through ButtonBindingAdapter.
 */
package adapters

import android.view.View

object ViewStateBinder {

    @JvmStatic
    fun applyState(view: View, isLoading: Boolean) = ButtonBindingAdapter.setLoading(view, isLoading)
}
