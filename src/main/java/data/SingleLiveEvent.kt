/*
 * Every setValue raises the pending flag, and each observer is wrapped so it passes a value on
 * only if it lowers that flag first. The first observer to see a value therefore consumes it, and
 * an observer that subscribes later sees it only if nobody has consumed it yet.
 */
package data

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A [MutableLiveData] for one-off events: each value set is delivered once, to one observer, and
 * is not replayed to observers that start later (for example after a configuration change).
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) observer.onChanged(t)
        }
    }

    override fun setValue(value: T?) {
        // Raised before super.setValue, which dispatches at once, so the wrapped observers see the
        // flag; postValue also ends in setValue on the main thread, so posted values are flagged
        // too.
        pending.set(true)
        super.setValue(value)
    }

    /** Sends [value]: at once on the main thread, otherwise posted to it. */
    fun call(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun send(value: T) = call(value)

    fun emit(value: T) = call(value)

    fun post(value: T) = call(value)
}
