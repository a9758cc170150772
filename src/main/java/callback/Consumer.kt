/*
 * Makes callbacks.Consumer usable under this package; both names are the same type.
 */
package callback

typealias Consumer<T> = callbacks.Consumer<T>
