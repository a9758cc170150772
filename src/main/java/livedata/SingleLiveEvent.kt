/*
 * Lets this package use data.SingleLiveEvent under the same name.
 */
package livedata

typealias SingleLiveEvent<T> = data.SingleLiveEvent<T>
