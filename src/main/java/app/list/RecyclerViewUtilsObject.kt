/*
 * Forwards to setItems on the view, like RecyclerViewBinder.setItems.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

/** The list helpers as an object, for callers that name it. */
object RecyclerViewUtils {
    fun setItems(recyclerView: RecyclerView, items: List<Any?>) = recyclerView.setItems(items)
}
