/*
 * bind attaches an ItemPagerAdapter to the pager, opens it on page 1, the first real item, and
 * adds a listener that reports the index and value of each selected item. When a padding page is
 * selected, the listener reports the item it shows and remembers the real page that holds it. When
 * the next drag starts, it moves there without animation, so the pages appear to loop.
 */
package app.pager

import androidx.databinding.ObservableList
import androidx.viewpager.widget.ViewPager
import app.callback.Consumer
import app.ui.VariableLayoutPair

object PagerBinder {
    fun bind(
        viewPager: ViewPager,
        itemCollection: ObservableList<Any>,
        layoutId: Int,
        variableId: Int,
        selectItem: Consumer<Pair<Int, Any>>
    ) {
        val adapter = ItemPagerAdapter(viewPager, itemCollection, VariableLayoutPair(layoutId, variableId))
        viewPager.adapter = adapter
        // Page 0 is the padding copy of the last item, so page 1 is where item 0 lives.
        viewPager.setCurrentItem(1, false)
        viewPager.addOnPageChangeListener(PagerSelectionListener(viewPager, adapter, selectItem, itemCollection))
    }

    class PagerSelectionListener internal constructor(
        private val pager: ViewPager,
        private val adapter: ItemPagerAdapter,
        private val selectItem: Consumer<Pair<Int, Any>>,
        private val items: ObservableList<Any>
    ) : ViewPager.OnPageChangeListener {
        /**
         * -1 means no jump is waiting.
         */
        private var pendingPage: Int = -1

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        /**
         * With 3 items, selecting page 4 sets pendingPage to 1 and reports index 0, and selecting
         * page 0 sets it to 3 and reports index 2. The early return drops the selection callback
         * that arrives for the jump itself, so the item is not reported twice.
         */
        override fun onPageSelected(position: Int) {
            if (position == pendingPage) return
            pendingPage = when (position) {
                0 -> adapter.realCount()
                adapter.realCount() + 1 -> 1
                else -> position
            }
            (pendingPage - 1).let {
                // pendingPage is always between 1 and n here, so the index falls within 0 to n-1.
                selectItem.accept(it to items[it])
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // The jump waits until the user starts the next drag, after the previous swipe has
            // settled, and the pending page is then reset to -1.
            if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                pendingPage.takeIf { it >= 0 }?.let {
                    pager.setCurrentItem(it, false)
                    pendingPage = -1
                }
            }
        }
    }
}
