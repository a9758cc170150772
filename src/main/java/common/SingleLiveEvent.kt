/*
 * Makes data.SingleLiveEvent usable under common; both names are one type.
 */
package common

typealias SingleLiveEvent<T> = data.SingleLiveEvent<T>
