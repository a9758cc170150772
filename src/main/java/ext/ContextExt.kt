package ext

import android.content.Context
import androidx.lifecycle.LiveData
import java.io.File

/** A file under the app's temp directory; a unique name when asked. */
fun createTempFile(context: Context, useUniqueName: Boolean): File = util.createTempFile(context, useUniqueName)

/** The LiveData's value; throws when it holds null. */
fun <T> LiveData<T>.requireValue(): T = adapters.requireValue(this)
