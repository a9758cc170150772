/*
 * Fills a GridView from a plain list through a BaseAdapter whose cells are data-bound, then keeps
 * the grid's height equal to all of its rows. build and buildClickable both install a fresh
 * adapter and register a layout listener once per grid. After each layout, fitHeight measures the
 * first cell and sets the grid's layout height; that starts another layout, and the cycle stops
 * once the height no longer changes.
 */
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
import java.util.WeakHashMap

/**
 * Shows a list in a GridView, one data-bound cell per item: each cell's binding variable [cs] is
 * set to its item, using the layout [id]. The number of columns is left to the GridView. The grids
 * sit in scrolling screens, so each grid is made tall enough to show all of its rows.
 */
object GridBuilder {
    fun build(container: GridView, data: List<*>, cs: Int, id: Int) {
        container.adapter = CellAdapter(data, cs, id)
        // Clears a click listener left from an earlier buildClickable on the same grid.
        container.onItemClickListener = null
        fitHeightOnLayout(container)
    }

    /**
     * Like [build]; a tap on a cell passes (position, item) to [onClick].
     */
    fun buildClickable(container: GridView, data: List<*>, cs: Int, id: Int, onClick: (ItemPair) -> Unit) {
        container.adapter = CellAdapter(data, cs, id)
        // position indexes the same list the adapter shows, so the pair matches the tapped cell.
        container.setOnItemClickListener { _, _, position, _ -> onClick(ItemPair(position, data[position])) }
        fitHeightOnLayout(container)
    }

    /**
     * Weak keys let a destroyed grid be collected; the map only records which grids already have
     * the listener.
     */
    private val fittedGrids = WeakHashMap<GridView, Boolean>()

    // A GridView inside a scroll view would show one row only, so after each layout (the column
    // count is bound separately) the grid's height is set to all of its rows.
    private fun fitHeightOnLayout(grid: GridView) {
        // put returns null only for a grid not seen before, so repeated builds never stack
        // listeners.
        if (fittedGrids.put(grid, true) == null) {
            grid.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ -> fitHeight(view as GridView) }
        }
        // Forces a layout pass, so the listener runs even when the new data leaves the grid's
        // bounds unchanged.
        grid.requestLayout()
    }

    private fun fitHeight(grid: GridView) {
        val adapter = grid.adapter ?: return
        val columns = grid.numColumns
        // The column count or the width may not be known before the first layout; the next layout
        // tries again.
        if (columns <= 0 || grid.width == 0) return
        // Rounds up: 10 items in 3 columns give 4 rows.
        val rows = (adapter.count + columns - 1) / columns
        var height = grid.paddingTop + grid.paddingBottom
        if (rows > 0) {
            // Every row is taken to be as tall as the first cell.
            val cell = adapter.getView(0, null, grid)
            val width = (grid.width - grid.paddingLeft - grid.paddingRight) / columns
            cell.measure(
                View.MeasureSpec.makeMeasureSpec(width.coerceAtLeast(0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // For 4 rows of 120 px with 8 px spacing and 16 px of padding, this gives 16 + 480 +
            // 24 = 520.
            height += rows * cell.measuredHeight + (rows - 1) * grid.verticalSpacing
        }
        // Skipping a height that is already equal ends the layout-listener cycle.
        if (grid.layoutParams.height != height) {
            // Set after the current layout pass, which this listener is part of.
            grid.post { grid.layoutParams = grid.layoutParams.apply { this.height = height } }
        }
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
            // The grid's view-tree owner lets LiveData in the cells update; it is null while the
            // grid has no owner above it.
            binding.lifecycleOwner = parent.findViewTreeLifecycleOwner()
            // Binds at once, so a cell that fitHeight measures right away already shows its item's
            // content.
            binding.executePendingBindings()
            return binding.root
        }
    }
}
