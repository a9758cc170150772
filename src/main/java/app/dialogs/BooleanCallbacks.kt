/*
 * Declares a fun interface Consumer, so a Kotlin lambda can serve as a callbacks.Consumer.
 */
package app.dialogs

/** The answer callbacks of the dialogs in this package. */
interface BooleanCallbacks {
    fun interface Consumer<T> : callbacks.Consumer<T>
}
