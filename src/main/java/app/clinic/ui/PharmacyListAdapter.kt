/*
 * Call setup before the first bind, since the layout ids start at 0; submitList then copies the
 * items and redraws every row. The footer is counted only when there are items, so an empty list
 * shows nothing at all. With three items the count is four: positions 0 to 2 use the item layout
 * and position 3 uses the footer.
 */
package app.clinic.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows of one layout followed by a single footer row of another layout, shown once
 * there is at least one row (the place search puts the "powered by Google" note under its
 * predictions). RecyclerViewBinder sets the layouts and hands over the items.
 */
class PharmacyListAdapter : RecyclerView.Adapter<PharmacyListAdapter.BindingViewHolder>() {
    private var items: List<Any?> = emptyList()
    private var owner: LifecycleOwner? = null
    private var variableId = 0
    private var itemLayoutId = 0
    private var footerLayoutId = 0

    fun setup(owner: LifecycleOwner, variableId: Int, itemLayoutId: Int, footerLayoutId: Int) {
        this.owner = owner
        this.variableId = variableId
        this.itemLayoutId = itemLayoutId
        this.footerLayoutId = footerLayoutId
    }

    fun submitList(list: List<Any?>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    // The view type carries the layout resource id.
    override fun getItemViewType(position: Int) = if (position < items.size) itemLayoutId else footerLayoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The footer gets no variable; only the owner is set before its bindings run.
        if (position < items.size) holder.binding.setVariable(variableId, items[position])
        // Setting the owner on each bind lets LiveData in the layouts update the row.
        holder.binding.lifecycleOwner = owner
        holder.binding.executePendingBindings()
    }

    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
