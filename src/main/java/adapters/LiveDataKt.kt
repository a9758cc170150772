package adapters

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner) { observer(it) }
}
/**
 * Throws IllegalArgumentException whenever the LiveData holds null, including before any value was
 * set.
 */
val <T> LiveData<T>.requireValue: T
    get() = this.value ?: throw IllegalArgumentException("Required value was null.")
