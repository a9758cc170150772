/*
 * Lets code here write Consumer for callbacks.Consumer, with no wrapper.
 */
package app.callback

typealias Consumer<T> = callbacks.Consumer<T>
