/*
 * A fun interface, so Kotlin lambdas convert to it directly.
 */
package callbacks

/** Receives one value, typically the answer to a request (a permission, a dialog choice). */
fun interface Consumer<T> {
    fun accept(t: T)
}
