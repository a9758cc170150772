package util

/** A tapped row of a list or grid: its position and its item. */
typealias ItemPair = Pair<Int, Any?>
