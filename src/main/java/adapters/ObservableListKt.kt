/*
 * Pages items from a complete list into an ObservableList, starting where that list currently
 * ends.
 */
package adapters

import androidx.databinding.ObservableList

/**
 * ObservableListに次のページのアイテムを追加
 */
fun <T> ObservableList<T>.appendNextPage(pageSize: Int, allList: List<T>) {
    // 次のページのアイテムのみを追加
    val nextPageStartIndex = this.size

    val remainingItems = allList.size - nextPageStartIndex
    // With 40 items shown, 45 in total and pageSize 20, only items 40 to 44 are added.
    val nextPageSize = if (remainingItems > pageSize) pageSize else remainingItems

    // サブリストからcopyと同じ動作をするリストを取得
    val itemsToAdd = allList
        .subList(nextPageStartIndex, nextPageStartIndex + nextPageSize)
        .toList()

    // アイテムを追加
    addAll(itemsToAdd)
}
