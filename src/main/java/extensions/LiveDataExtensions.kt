package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** See [adapters.observeWithOwner]. */
fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) =
    adapters.observeWithOwner(this, owner, observer)

/** See [adapters.requireValue]. */
fun <T> LiveData<T>.requireValue(): T = adapters.requireValue(this)
