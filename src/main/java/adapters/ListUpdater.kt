/*
 * The whole item list goes to setItems; pageSize is ignored here, so 45 items with a pageSize of
 * 20 still set all 45.
 */
package adapters

import data.AcceptDateState

/**
 * Puts the items into a list shown by a RecyclerView (see RecyclerViewBinder).
 */
object ListUpdater {
    /**
     * Replaces the rows of [list] with [items], all of them; [pageSize] is how many rows one load
     * brings, which the caller's paging uses, not this.
     */
    fun update(list: AcceptDateState<Any?>, @Suppress("UNUSED_PARAMETER") pageSize: Int, items: List<*>) {
        list.setItems(items)
    }
}
