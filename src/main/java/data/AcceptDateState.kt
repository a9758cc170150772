/*
 * Kotlin delegation forwards every MutableList call to the private items list, so each mutating
 * method is overridden to change items and then publish a snapshot. setItems and its aliases
 * replace everything with a single publish, and observers always receive a separate copy, never
 * the live list.
 */
package data

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A list that is also observable as LiveData: screens and bindings observe it, view models change
 * it like any mutable list, and each change publishes a copy of the new contents. Until the first
 * change it holds no value, so a binding tells "not loaded or searched yet" from "empty".
 */
open class AcceptDateState<T> private constructor(private val items: ArrayList<T>) :
    MutableLiveData<List<T>>(), MutableList<T> by items {

    /**
     * The primary constructor is private so the list that delegation forwards to and the items
     * field are one and the same object.
     */
    constructor() : this(ArrayList())

    /** Replaces the whole contents with [list]. */
    fun setItems(list: Collection<T>) {
        // Clearing and filling before one publish gives observers one value per replacement rather
        // than an empty list first.
        items.clear()
        items.addAll(list)
        publish()
    }

    fun setPatients(list: Collection<T>) = setItems(list)

    fun update(list: Collection<T>) = setItems(list)

    fun setAll(list: Collection<T>) = setItems(list)

    /** `list += fetched` replaces the contents with [list], as a reload does. */
    operator fun plusAssign(list: Collection<T>) = setItems(list)

    /**
     * Without these overrides the delegated methods would change items without publishing. Return
     * values stay those of ArrayList; for example, removeAt gives the removed element and set
     * gives the previous one.
     */
    override fun add(element: T) = items.add(element).also { publish() }

    override fun add(index: Int, element: T) = items.add(index, element).also { publish() }

    override fun addAll(elements: Collection<T>) = items.addAll(elements).also { publish() }

    override fun addAll(index: Int, elements: Collection<T>) = items.addAll(index, elements).also { publish() }

    override fun clear() = items.clear().also { publish() }

    override fun remove(element: T) = items.remove(element).also { publish() }

    override fun removeAll(elements: Collection<T>) = items.removeAll(elements).also { publish() }

    override fun removeAt(index: Int) = items.removeAt(index).also { publish() }

    override fun retainAll(elements: Collection<T>) = items.retainAll(elements).also { publish() }

    override fun set(index: Int, element: T) = items.set(index, element).also { publish() }

    /** The current contents (the bindings read them under this name). */
    fun getItems(): List<T> = items

    private fun publish() {
        // The copy keeps later mutations from changing a value observers already hold: add("a")
        // then add("b") publishes [a] and then a separate [a, b].
        val copy: List<T> = ArrayList(items)
        // setValue is allowed only on the main thread; from other threads postValue hands the
        // value over, and several posts before delivery reach observers as only the last one.
        if (Looper.myLooper() == Looper.getMainLooper()) value = copy else postValue(copy)
    }
}
