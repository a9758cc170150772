package grid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.findViewTreeLifecycleOwner
import util.ItemPair

/**
 * Shows a list in a GridView, one data-bound cell per item: each cell's binding variable [cs] is
 * set to its item, using the layout [id]. The number of columns is left to the GridView.
 */
object GridBuilder {
    fun build(container: GridView, data: List<*>, cs: Int, id: Int) {
        container.adapter = CellAdapter(data, cs, id)
        container.onItemClickListener = null
    }

    /**
     * Like [build]; a tap on a cell passes (position, item) to [onClick].
     */
    fun buildClickable(container: GridView, data: List<*>, cs: Int, id: Int, onClick: (ItemPair) -> Unit) {
        container.adapter = CellAdapter(data, cs, id)
        container.setOnItemClickListener { _, _, position, _ -> onClick(ItemPair(position, data[position])) }
    }

    private class CellAdapter(
        private val data: List<*>,
        private val variableId: Int,
        private val layoutId: Int
    ) : BaseAdapter() {
        override fun getCount() = data.size

        override fun getItem(position: Int) = data[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled cell keeps its binding, which is bound to the new item.
            val binding = convertView?.let { DataBindingUtil.getBinding<ViewDataBinding>(it) }
                ?: DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false)
            binding.setVariable(variableId, data[position])
            binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
            binding.executePendingBindings()
            return binding.root
        }
    }
}
