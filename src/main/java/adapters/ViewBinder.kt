/*
 * Static View setters for data-binding layouts that attach click and long-click listeners,
 * accessibility labels and descriptions, size and visibility. The setters near the end are alias
 * names that forward to the first group, so each behavior lives in one method.
 */
package adapters

import android.view.View

import app.ui.isAccessibilityEnabled
import app.ui.setAccessibilityClickAction
import app.ui.setAccessibilityDescription
import app.ui.setAccessibilityDetails

object ViewBinder {

    @JvmStatic
    fun setOnClickWithLabel(view: View, title: String?, subtitle: String?, onClick: (() -> Unit)?, recyclerViewItemDescriptor: String?) {
        setAccessibilityClickAction(view, title, subtitle, onClick, recyclerViewItemDescriptor)
    }

    @JvmStatic
    fun setDescriptionFromList(view: View, label: String?, list: List<*>?) {
        // The label wins. Without one, the list's toString is used, and with both null the
        // description is set to null.
        setAccessibilityDescription(view, label ?: list?.toString())
    }

    @JvmStatic
    fun setClickListenerWithTracking(
        view: View,
        onClickListener: View.OnClickListener?,
        label: String?,
        labelSuffix: String?,
        analyticsLabel: String?,
        list: List<*>?
    ) {
        // A null listener leaves the view untouched, so any listener set earlier stays.
        if (onClickListener == null) return

        view.setOnClickListener { v -> onClickListener.onClick(v) }
        // The list's toString stands in when no analytics label is given; both values go to
        // setAccessibilityDetails with the flag set to true.
        val analyticsLabelOrDefault = analyticsLabel ?: list?.toString()
        view.setAccessibilityDetails(true, label, labelSuffix, analyticsLabelOrDefault)
    }

    @JvmStatic
    fun setSize(view: View, height: Float, width: Float) {
        // A zero in either dimension skips resizing, and other values are truncated to whole
        // pixels, so 48.9 becomes 48.
        if(height == 0f || width == 0f) return

        view.layoutParams.let {
            it.height = height.toInt()
            it.width = width.toInt()
            // Assigning layoutParams back, rather than only mutating them, makes the view request
            // a new layout.
            view.layoutParams = it
        }
    }

    @JvmStatic
    fun setLongClickListener(view: View, listener: View.OnClickListener){
        // No long-click is set while the context reports accessibility enabled.
        if (view.context.isAccessibilityEnabled) return

        // Returning true consumes the long press, so no normal click follows it.
        view.setOnLongClickListener { v -> listener.onClick(v); true }
    }

    @JvmStatic
    fun setGone(view: View, shouldHide: Boolean){
        // GONE removes the view from layout, while setInvisible keeps its space.
        view.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    @JvmStatic
    fun setInvisible(view: View, shouldHide: Boolean){
        view.visibility = if (shouldHide) View.INVISIBLE else View.VISIBLE
    }

    // The names the bindings call the helpers above by.
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?, label: String?, labelSuffix: String?, analyticsLabel: String?, list: List<*>?) =
        setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?, label: String?, labelSuffix: String?, analyticsLabel: String?, list: List<*>?) =
        setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list)

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?, label: String?, labelSuffix: String?, analyticsLabel: String?, list: List<*>?) =
        setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list)

    @JvmStatic
    fun setClickAction(view: View, listener: View.OnClickListener?, label: String?, labelSuffix: String?, analyticsLabel: String?, list: List<*>?) =
        setClickListenerWithTracking(view, listener, label, labelSuffix, analyticsLabel, list)

    @JvmStatic
    fun setLabel(view: View, title: String?, subtitle: String?, onClick: (() -> Unit)?, recyclerViewItemDescriptor: String?) =
        setOnClickWithLabel(view, title, subtitle, onClick, recyclerViewItemDescriptor)

    @JvmStatic
    fun setAccessibilityLabel(view: View, title: String?, subtitle: String?, onClick: (() -> Unit)?, recyclerViewItemDescriptor: String?) =
        setOnClickWithLabel(view, title, subtitle, onClick, recyclerViewItemDescriptor)

    @JvmStatic
    fun setAccessibilityActions(view: View, title: String?, subtitle: String?, onClick: (() -> Unit)?, recyclerViewItemDescriptor: String?) =
        setOnClickWithLabel(view, title, subtitle, onClick, recyclerViewItemDescriptor)

    @JvmStatic
    fun setError(view: View, label: String?, list: List<*>?) = setDescriptionFromList(view, label, list)

    @JvmStatic
    fun setErrors(view: View, label: String?, list: List<*>?) = setDescriptionFromList(view, label, list)

    @JvmStatic
    fun setOnLongClick(view: View, listener: View.OnClickListener) = setLongClickListener(view, listener)

    /**
     * Integer sizes go through the Float form, so a zero still skips resizing.
     */
    @JvmStatic
    fun setDimensions(view: View, height: Int, width: Int) = setSize(view, height.toFloat(), width.toFloat())

    @JvmStatic
    fun showHide(view: View, shouldHide: Boolean) = setGone(view, shouldHide)

    /**
     * The flag is inverted, because setGone takes "hide" rather than "visible".
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = setGone(view, !visible)

    @JvmStatic
    fun setVisibleOrInvisible(view: View, visible: Boolean) = setInvisible(view, !visible)

    @JvmStatic
    fun setReadIcon(view: View, isRead: Boolean) {
        // The unread mark shows until the item is read; INVISIBLE keeps the row's alignment.
        setInvisible(view, isRead)
    }
}
