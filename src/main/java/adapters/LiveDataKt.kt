/*
 * Wraps LiveData observation and required-value reads so that Java and binding code can call them
 * as plain functions.
 */
package adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}
val <T> LiveData<T>.requireValue: T
    get() = this.value ?: throw IllegalArgumentException("Required value was null.")

fun <T> LiveData<T>.requireValue(): T = requireValue

@JvmName("requireValueOf")
fun <T> requireValue(liveData: LiveData<T>): T = liveData.requireValue

/**
 * A distinct JVM name keeps this form from clashing with the extension's identical static
 * signature.
 */
@JvmName("observeLiveDataWithOwner")
fun <T> observeWithOwner(liveData: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) =
    liveData.observeWithOwner(owner, observer)
