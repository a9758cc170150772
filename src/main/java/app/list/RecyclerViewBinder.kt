package app.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import data.AcceptDateState

/**
 * Shows a list in a RecyclerView through an [ItemListAdapter]: the first call sets up the adapter
 * (and a vertical layout manager if the layout gave none), later calls replace the items.
 */
object RecyclerViewBinder {
    fun bind(view: RecyclerView, items: List<Any?>, variableId: Int, itemTemplateId: Int) {
        val recyclerView = view
        val adapter = recyclerView.adapter as? ItemListAdapter
        if (adapter != null) {
            adapter.submitList(items)
            return
        }
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        val owner = recyclerView.findViewTreeLifecycleOwner() ?: recyclerView.context as LifecycleOwner
        val list = AcceptDateState<Any?>().apply { addAll(items) }
        recyclerView.adapter = ItemListAdapter(owner, list, variableId, itemTemplateId)
    }

    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any?>) = recyclerView.setItems(items)
}
