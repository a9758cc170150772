package data

import androidx.databinding.ObservableArrayList

/**
 * An observable list for data binding and list adapters: each change notifies the bound views.
 */
open class AcceptDateState<T> : ObservableArrayList<T>() {
    /** Replaces the whole contents with [items]. */
    fun setItems(items: Collection<T>) {
        clear()
        addAll(items)
    }

    fun setPatients(items: Collection<T>) = setItems(items)

    fun update(items: Collection<T>) = setItems(items)
}
