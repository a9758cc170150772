/*
 * Sets a TextView's text color from a color resource resolved against the view's context.
 * setTextStyle is another name for the same adapter.
 */
package adapters

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

object TextStyleBindingAdapter {
    @BindingAdapter("textColorRes")
    @JvmStatic
    fun setTextColorRes(view: TextView, colorRes: Int) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    fun setTextStyle(view: TextView, colorRes: Int) = setTextColorRes(view, colorRes)
}
