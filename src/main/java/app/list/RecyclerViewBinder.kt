package app.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callback.ItemCallback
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

    /**
     * Shows [items] and follows its changes; a tap on a row passes (position, item) to
     * [onItemClick]. Scrolling to the end asks [onLoadMore] for more rows unless [loadingState]
     * says a load is running.
     */
    fun bind(
        view: RecyclerView,
        items: AcceptDateState<Any?>,
        variableId: Int,
        itemTemplateId: Int,
        loadingState: LiveData<Boolean>,
        onLoadMore: () -> Unit,
        onItemClick: ItemCallback
    ) {
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        val owner = view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner
        val adapter = ItemListAdapter(owner, items, variableId, itemTemplateId, onItemClick)
        view.adapter = adapter
        items.observe(owner) { adapter.submitList(it) }
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadingState.value != true) onLoadMore()
            }
        })
    }

    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any?>) = recyclerView.setItems(items)
}
