/*
 * Binding helpers that put lists into RecyclerViews. Each entry point adds a vertical
 * LinearLayoutManager only when none is set, and takes a LifecycleOwner from the view tree,
 * falling back to the context. The plain overload, the footer overload and bindItems reuse an
 * adapter already on the view and only swap its data; the paging overload builds a fresh adapter
 * every time. bindItems flattens header and item groups into GroupedAdapter rows whose view type
 * is the layout id.
 */
package app.list

import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clinic.ui.PharmacyListAdapter
import callback.ItemCallback
import data.AcceptDateState

/**
 * Shows a list in a RecyclerView through an [ItemListAdapter]: the first call sets up the adapter
 * (and a vertical layout manager if the layout gave none), later calls replace the items.
 */
object RecyclerViewBinder {
    fun bind(view: RecyclerView, items: List<Any?>, variableId: Int, itemTemplateId: Int) {
        // An adapter already set means this is a repeat call: only the list changes, and the owner
        // and layout manager stay as they are.
        val adapter = view.adapter as? ItemListAdapter
        if (adapter != null) {
            adapter.submitList(items)
            return
        }
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        // A dialog's view has a themed wrapper of its activity as context, so the wrappers are unwound.
        val owner = view.findViewTreeLifecycleOwner()
            ?: generateSequence(view.context) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<LifecycleOwner>().first()
        // With no owner in the view tree or in any wrapped context, first() throws
        // NoSuchElementException. The adapter starts from a fresh AcceptDateState that holds the
        // elements of items.
        val list = AcceptDateState<Any?>().apply { addAll(items) }
        view.adapter = ItemListAdapter(owner, list, variableId, itemTemplateId)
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
        // Nothing on the view is reused: each call sets a new adapter and adds another scroll
        // listener.
        if (view.layoutManager == null) {
            view.layoutManager = LinearLayoutManager(view.context)
        }
        // Throws ClassCastException when the view tree has no owner and the context isn't one.
        val owner = view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner
        val adapter = ItemListAdapter(owner, items, variableId, itemTemplateId, onItemClick)
        view.adapter = adapter
        items.observe(owner) { adapter.submitList(it) }
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Fires on downward scrolls that reach the bottom while loadingState isn't true;
                // for example, dy=12 at the end with loadingState null calls onLoadMore, and dy=-5
                // never does.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && loadingState.value != true) onLoadMore()
            }
        })
    }

    /**
     * Shows [items] through [adapter] with one [footerTemplateId] row after them; later calls keep
     * the adapter already set and replace its items. The footer row takes no data, so
     * [footerVariableId] binds nothing.
     */
    fun bind(
        view: RecyclerView,
        items: List<Any?>,
        variableId: Int,
        itemTemplateId: Int,
        footerVariableId: Int,
        footerTemplateId: Int,
        adapter: PharmacyListAdapter
    ) {
        // A PharmacyListAdapter already on the view takes precedence and the adapter argument is
        // ignored; setup runs only for a newly set adapter.
        val current = view.adapter as? PharmacyListAdapter ?: adapter.also {
            if (view.layoutManager == null) {
                view.layoutManager = LinearLayoutManager(view.context)
            }
            it.setup(view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner, variableId, itemTemplateId, footerTemplateId)
            view.adapter = it
        }
        current.submitList(items)
    }

    /**
     * Shows grouped rows: each pair's first value as a header row ([headerTemplateId], variable
     * [headerVariableId]), then each of its items as a row ([itemTemplateId], variable
     * [itemVariableId]). Later calls replace the rows.
     */
    fun bindItems(
        view: RecyclerView,
        groups: List<Pair<Any?, List<Any?>>>,
        headerVariableId: Int,
        headerTemplateId: Int,
        itemVariableId: Int,
        itemTemplateId: Int
    ) {
        // Example: [(A, [a1, a2]), (B, [])] becomes the rows A, a1, a2, B, so a header shows even
        // when its group has no items.
        val rows = groups.flatMap { (header, items) ->
            listOf(GroupedAdapter.Row(headerTemplateId, headerVariableId, header)) +
                items.map { GroupedAdapter.Row(itemTemplateId, itemVariableId, it) }
        }
        val adapter = view.adapter as? GroupedAdapter ?: GroupedAdapter(
            view.findViewTreeLifecycleOwner() ?: view.context as LifecycleOwner
        ).also {
            if (view.layoutManager == null) {
                view.layoutManager = LinearLayoutManager(view.context)
            }
            view.adapter = it
        }
        adapter.rows = rows
        // There is no diffing: every call redraws all rows.
        adapter.notifyDataSetChanged()
    }

    /** Rows of different layouts, each bound to its own variable. */
    class GroupedAdapter(private val owner: LifecycleOwner) : RecyclerView.Adapter<GroupedAdapter.Holder>() {
        class Row(val layoutId: Int, val variableId: Int, val value: Any?)

        class Holder(val binding: androidx.databinding.ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

        var rows: List<Row> = emptyList()

        override fun getItemCount() = rows.size

        /**
         * The layout id is the view type, so onCreateViewHolder inflates that layout directly, and
         * rows with the same layout share recycled holders.
         */
        override fun getItemViewType(position: Int) = rows[position].layoutId

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = Holder(
            androidx.databinding.DataBindingUtil.inflate(android.view.LayoutInflater.from(parent.context), viewType, parent, false)
        )

        /**
         * The variable is set on a possibly recycled binding and bound at once, so the row shows
         * its value before layout rather than a frame later.
         */
        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.binding.setVariable(row.variableId, row.value)
            holder.binding.lifecycleOwner = owner
            holder.binding.executePendingBindings()
        }
    }

    /**
     * JvmStatic exposes this as a static to Java and layout callers; it forwards to setItems on
     * the view.
     */
    @JvmStatic
    fun setItems(recyclerView: RecyclerView, items: List<Any?>) = recyclerView.setItems(items)
}
