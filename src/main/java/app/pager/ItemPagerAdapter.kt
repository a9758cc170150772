/*
 * Adapts a list to a ViewPager with one extra page at each end: with n items the pager has n+2
 * pages, page 0 shows the last item and page n+1 shows the first, which lets PagerBinder's
 * listener jump to the matching real page. Each page is a freshly inflated data binding with the
 * item set on one variable. Any change to the list calls notifyDataSetChanged, and because
 * getItemPosition returns POSITION_NONE the pager rebuilds every page.
 */
package app.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.VariableLayoutPair

/**
 * Pager adapter that supports infinite paging (emulated via padding items) and binds items
 * of a [ObservableList] to the layout specified by [VariableLayoutPair].
 */
class ItemPagerAdapter(
    layout: ViewPager,
    itemCollection: Collection<Any>,
    private val variableLayoutPair: VariableLayoutPair
) : PagerAdapter() {
    private var inflater = LayoutInflater.from(layout.context)
    private val pager = layout
    private val observer: ObservableList.OnListChangedCallback<ObservableList<Any>> =
        object : ObservableList.OnListChangedCallback<ObservableList<Any>>() {
        override fun onChanged(sender: ObservableList<Any>) {
            notifyDataSetChanged()
        }

        override fun onItemRangeRemoved(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeMoved(sender: ObservableList<Any>, fromPosition: Int, toPosition: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeInserted(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }

        override fun onItemRangeChanged(sender: ObservableList<Any>, positionStart: Int, itemCount: Int) {
            notifyDataSetChanged()
        }
    }

    /**
     * An ObservableList is used directly, so later changes to it reach the pager; any other
     * collection is copied once, and later changes to that source are not seen.
     */
    private val items: ObservableList<Any> = if (itemCollection is ObservableList<*>) {
        itemCollection as ObservableList<Any>
    } else {
        ObservableArrayList<Any>().apply { addAll(itemCollection) }
    }

    init {
        // Registering the callback here sends every list change to notifyDataSetChanged.
        items.addOnListChangedCallback(observer)
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as View).let(container::removeView)
    }

    /**
     * For example, 3 items give 5 pages. An empty list gives 0 pages, so mapPosition is never
     * reached with no items.
     */
    override fun getCount(): Int = if (realCount() == 0) 0 else realCount() + 2

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    /**
     * Pages hold the item that was bound when they were created, so returning POSITION_NONE makes
     * the pager destroy and re-create them after a list change.
     */
    override fun getItemPosition(obj: Any): Int = PagerAdapter.POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater,
                variableLayoutPair.layoutId(),
                container,
                false
        )
        // Worked through with 3 items: page 0 maps to index 2, page 4 to index 0, and page 2 to
        // index 1.
        binding.setVariable(variableLayoutPair.variableId(), items[mapPosition(position)])
        return binding.root.also(container::addView)
    }

    // Maps an adapter position (with one padding page on each side) to an item index
    private fun mapPosition(position: Int) = when (position) {
        // Branches are checked in order; with a single item, pages 0, 1 and 2 all map to index 0.
        0 -> realCount() - 1
        realCount() + 1 -> 0
        else -> position - 1
    }

    /**
     * Public so that the page listener can translate padding pages into real ones.
     */
    fun realCount() = items.size
}
