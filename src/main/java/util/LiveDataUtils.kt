/*
 * Thin forwarding wrappers: each function hands its arguments to the matching adapters function.
 * The behaviour lives there, and these only supply the names and signatures that callers import.
 */
package util

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import adapters.createTempFile as newTempFile
import adapters.downloadFile as enqueueDownload
import java.io.File

/** The one-shot LiveData, under the name these callers import. */
typealias SingleLiveEvent<T> = data.SingleLiveEvent<T>

/** The LiveData's value; throws when it holds null. */
fun <T> requireValue(liveData: LiveData<T>): T = adapters.requireValue(liveData)

/**
 * The extension and the top-level requireValue would both compile to a static
 * requireValue(LiveData) on this file's class, so a different JVM name avoids the clash.
 */
@JvmName("requireValueOf")
fun <T> LiveData<T>.requireValue(): T = adapters.requireValue(this)

/**
 * Returns whatever adapters.observeWithOwner returns, unchanged.
 */
fun <T> LiveData<T>.observeWithOwner(owner: LifecycleOwner, observer: (T) -> Unit) =
    adapters.observeWithOwner(this, owner, observer)

/** Queues the file at the URL with the system DownloadManager, saved under the given name. */
fun downloadFile(context: Context, fileUrl: String, fileName: String) {
    context.enqueueDownload(fileUrl, fileName)
}

/** A file under the app's temp directory; a unique name when asked. */
fun createTempFile(context: Context, useUniqueName: Boolean): File = context.newTempFile(useUniqueName)
