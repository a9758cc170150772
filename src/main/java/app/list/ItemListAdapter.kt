/*
 * Binds every item of a list to one data-binding layout through a single binding variable, and all
 * rows share one view type that doubles as the layout resource id. The initial items come from the
 * constructor list. submitList replaces them wholesale and redraws every row. At bind time each
 * row's root view is tagged with its position and item, so the adapter itself, as the one shared
 * listener, can hand both to the click callbacks as a Pair.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import callback.ItemCallback
import data.AcceptDateState
import app.resources2.ViewIds

class ItemListAdapter(
    private val parentLifecycleOwner: LifecycleOwner,
    private val list: AcceptDateState<*>,
    private val bindingVariableId: Int,
    private val viewType: Int,
    private val onItemClick: ItemCallback? = null,
    private val onItemLongClick: ItemCallback? = null,
) : RecyclerView.Adapter<ItemListAdapter.BindingViewHolder>(),
    View.OnClickListener,
    View.OnLongClickListener {
    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private var inflater: LayoutInflater? = null

    private var currentList: List<Any?> = ArrayList()

    init {
        applyItemsIfNotEmpty()
    }

    private fun applyItemsIfNotEmpty() {
        // With an empty constructor list, the adapter starts on its own empty list and waits for
        // submitList.
        if (list.isNotEmpty()) {
            currentList = list
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        if (inflater == null) inflater = LayoutInflater.from(parent.context)
        // The view type carries the layout resource id
        return BindingViewHolder(DataBindingUtil.inflate(inflater!!, viewType, parent, false))
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) =
        bindItem(holder, position)

    fun bindItem(holder: BindingViewHolder, position: Int) {
        val item = currentList[position]
        val binding = holder.binding
        binding.setVariable(bindingVariableId, item)
        // Lets LiveData expressions in the layout observe with the parent's lifecycle.
        binding.setLifecycleOwner(parentLifecycleOwner)
        // These tags are the only way onClick and onLongClick learn which row was touched.
        binding.root.setTag(ViewIds.tagPosition, position)
        binding.root.setTag(ViewIds.tagItem, item)
        if (onItemClick != null) binding.root.setOnClickListener(this)
        if (onItemLongClick != null) binding.root.setOnLongClickListener(this)
        // Applies the new values now rather than on the next frame, so the row is laid out with
        // its data.
        binding.executePendingBindings()
    }

    override fun onClick(v: View) {
        val callback = onItemClick ?: return
        try {
            callback.invoke(
                Pair(
                    v.getTag(ViewIds.tagPosition) as Int,
                    v.getTag(ViewIds.tagItem)
                )
            )
        } catch (ex: Exception) {
            // Missing tags and callback failures are ignored
        }
    }

    override fun onLongClick(v: View): Boolean {
        val callback = onItemLongClick ?: return false
        try {
            callback.invoke(
                Pair(
                    v.getTag(ViewIds.tagPosition) as Int,
                    v.getTag(ViewIds.tagItem)
                )
            )
        } catch (ex: Exception) {
            // Missing tags and callback failures are ignored
        }
        // The long press counts as handled even when the callback failed, so no click follows it.
        return true
    }

    fun submitList(newList: List<Any?>) {
        // There is no diffing, so every visible row is rebound. The list is kept as given.
        currentList = newList
        notifyDataSetChanged()
    }

    /**
     * Every position reports the same value, which onCreateViewHolder then inflates as a layout.
     */
    override fun getItemViewType(position: Int) = viewType

    override fun getItemCount() = currentList.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) =
        notifyItemRangeInserted(0, currentList.size)

    /**
     * Keeps the binding so bindItem can set variables without looking up views.
     */
    class BindingViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root)
}
