/*
 * Replaces the items of an attached ItemListAdapter and leaves other adapters unchanged.
 */
package app.list

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setItems(
    item: List<Any?>,
) {
    (adapter as? ItemListAdapter)?.submitList(item)
}
