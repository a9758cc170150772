/*
 * Blocks taps on a view while it is loading; ViewStateBinder.applyState forwards here.
 */
package adapters

import android.view.View

object ButtonBindingAdapter {

    @JvmStatic
    fun setLoading(view: View, isLoading: Boolean) {
        // A loading button takes no clicks; enabled, background and text colour are bound apart.
        view.isClickable = !isLoading
    }
}
