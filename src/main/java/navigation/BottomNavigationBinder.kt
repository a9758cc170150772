/*
 * Installs a BaseAdapter over a fixed list. Each cell is a data-binding layout, reused when the
 * grid hands back an old view, given its item and the grid's lifecycle owner, and bound at once.
 * The same list supplies the click listener's item.
 */
package navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner

/**
 * Shows menu items as the cells of a GridView, each bound to [layoutId] through the binding
 * variable [variableId]. A tap gives the cell's position and item to onClick.
 */
object BottomNavigationBinder {
    fun bind(gridView: GridView, items: List<Any?>, variableId: Int, layoutId: Int, onClick: (Pair<Int?, Any?>) -> Unit) {
        gridView.adapter = object : BaseAdapter() {
            override fun getCount() = items.size
            override fun getItem(position: Int) = items[position]
            override fun getItemId(position: Int) = position.toLong()
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled view keeps its binding, so only the variable changes. New cells are
                // inflated without attaching, because the grid adds them itself.
                val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
                    ?: DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
                binding.setVariable(variableId, items[position])
                binding.lifecycleOwner = gridView.findViewTreeLifecycleOwner()
                // Binding now, rather than on the next frame, means the cell is measured with its
                // item's content.
                binding.executePendingBindings()
                return binding.root
            }
        }
        gridView.setOnItemClickListener { _, _, position, _ -> onClick(position to items[position]) }
    }
}
