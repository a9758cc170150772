/*
 * The nested type fixes Consumer's type argument to Boolean, so implementers write only
 * accept(Boolean).
 */
package callbacks

/** Callbacks that receive a yes/no answer. */
object BooleanCallbacks {
    fun interface Consumer : callbacks.Consumer<Boolean>
}
