/*
 * Lets code in the event package use data.SingleLiveEvent under this name.
 */
package event

typealias SingleLiveEvent<T> = data.SingleLiveEvent<T>
