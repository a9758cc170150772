package app.base

/** A callback that receives a yes/no answer. */
typealias BooleanCallbacks = callbacks.Consumer<Boolean>
