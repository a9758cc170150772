package callback

/** Receives the position chosen in a list. */
typealias IndexSelectedCallback = callbacks.Consumer<Int>
