/*
 * Another name for callbacks.Consumer that keeps its type parameter; the two types are
 * interchangeable.
 */
package util

typealias BooleanCallback<T> = callbacks.Consumer<T>
