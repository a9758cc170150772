/*
 * Lets app code name data.SingleLiveEvent from the app.event package.
 */
package app.event

typealias SingleLiveEvent<T> = data.SingleLiveEvent<T>
