package callback

/** Receives a tapped row as (position, item). */
typealias ItemCallback = (Pair<Int, Any?>) -> Unit
