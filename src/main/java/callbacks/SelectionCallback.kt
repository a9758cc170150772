package callbacks

/** Receives a dialog's choice. */
typealias SelectionCallback<T> = Consumer<T>
