/*
 * The same alias as app.callback.Consumer, for code importing app.callbacks.
 */
package app.callbacks

typealias Consumer<T> = callbacks.Consumer<T>
