package app.collections.persistent

import app.collections.immutable.PersistentCollection
import app.collections.internal.Sentinel
import app.collections.map.ScreenHost

/**
 * Persistent set that keeps insertion order: every element is mapped to [Links] holding
 * its previous and next elements.
 */
class PersistentSet(
    firstElement: Any?,
    lastElement: Any?,
    map: ScreenHost
) : AbstractSet<Any?>(), PersistentCollection {
    /** Inserts the given [element] and returns resulting collection. */
    override fun add(element: Any?): PersistentCollection {
        // A duplicate returns this same set and keeps its original position.
        if (map.containsKey(element)) return this

        return when {
            // The first element is both the first and the last element.
            isEmpty() -> {
                PersistentSet(element, element, map.put(element, Links()))
            }
            else -> {
                // Links the old last element forward to the new one, and the new one back to it.
                // Each put yields a new map, so this set is left unchanged.
                var map = map.put(lastElement, (map.get(lastElement)!! as Links).withNext(element))
                map = map.put(element, Links(prev = lastElement))
                PersistentSet(firstElement, element, map)
            }
        }
    }

    /** Removes the given [elem] and returns resulting collection. */
    override fun remove(elem: Any?): PersistentCollection {
        // An element that is not present returns this same set.
        var links = map.get(elem) as Links? ?: return this
        var map = map.remove(elem)
        // Relinks the neighbours around the removed element.
        if (links.hasPrev) {
            val pl = map.get(links.prev)!! as Links
            map = map.put(links.prev, pl.withNext(links.next))
        }
        if (links.hasNext) {
            val nl = map.get(links.next)!! as Links
            map = map.put(links.next, nl.withPrev(links.prev))
        }
        // Removing the first element makes its next element the new first. Removing the last
        // element makes its previous element the new last.
        val first = if (links.hasPrev) firstElement else links.next
        val last = if (links.hasNext) lastElement else links.prev
        return PersistentSet(first, last, map)
    }

    /**
     * The map holds one entry per element, so its size is the element count.
     */
    override val size: Int get() = map.size
    override fun contains(obj: Any?): Boolean = map.containsKey(obj)

    override fun iterator(): Iterator<Any?> = PersistentSetIterator(firstElement, map)

    companion object {
        /** Returns the shared empty set. */
        fun empty(): PersistentCollection {
            return EMPTY
        }

        // Both ends hold Sentinel while the map is empty.
        private val EMPTY = PersistentSet(Sentinel, Sentinel, ScreenHost.empty())
    }

    //
    // References to the first and the last elements
    //
    private val firstElement: Any? = firstElement
    private val lastElement: Any? = lastElement
    //
    // Links are used to maintain order of the entries
    //
    private val map: ScreenHost = map

}
