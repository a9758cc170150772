/*
 * Downloads a URL into a local file on a background thread and reports start, success or failure
 * to an optional listener. onStart fires on the calling thread. DownloadTask then streams the
 * response to disk and posts its result to the main looper, where onPostExecute chooses onSuccess
 * or onFailure.
 */
package file.download

import android.os.Handler
import android.os.Looper
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors
import kotlin.jvm.internal.Ref

/**
 * Simple class for downloading a file from the internet to the given [outputFile] location.
 * The download asynchronously notifies the given [listener] of its events.
 *
 * Pass `null` for [listener] if no callbacks are needed.
 */
internal class FileDownloader(private val listener: DownloadListener?) {

    /**
     * Download the file at [fileUrl] to the location at [outputFile]
     */
    fun download(fileUrl: String, outputFile: File) {
        notifyStart()

        // Each call gets a new executor. Calling shutdown right after submit still runs the queued
        // task, then lets the thread end.
        val executor = Executors.newSingleThreadExecutor()
        val task = DownloadTask(fileUrl, outputFile, ::onPostExecute)
        executor.submit(task)
        executor.shutdown()
    }

    /**
     * Called by the download task when the download is complete
     */
    private fun onPostExecute(isSuccess: Boolean) {
        if (isSuccess) {
            listener?.onSuccess()
        } else {
            listener?.onFailure()
        }
    }

    private fun notifyStart() {
        listener?.onStart()
    }

    private class DownloadTask(
        private val fileUrl: String,
        private val outputFile: File,
        private val onPostExecute: (Boolean) -> Unit
    ) : Runnable {
        /**
         * The handler is bound to the main looper, so the result callback runs on the main thread
         * whatever thread builds the task.
         */
        private val handler = Handler(Looper.getMainLooper())

        private fun postResult(success: Ref.BooleanRef) {
            onPostExecute(success.element)
        }

        override fun run() {
            val success = Ref.BooleanRef()
            var urlConnection: HttpURLConnection? = null
            var inputStream: BufferedInputStream? = null
            var outputStream: FileOutputStream? = null

            try {
                urlConnection = (URL(fileUrl).openConnection() as HttpURLConnection).apply {
                    requestMethod = "GET"
                    setRequestProperty("Connection", "close")
                    // Both timeouts are in milliseconds, so a stalled connect or read fails after
                    // two seconds and is reported as failure.
                    readTimeout = 2000
                    connectTimeout = 2000
                }

                urlConnection.connect()

                inputStream = BufferedInputStream(urlConnection.inputStream)
                outputStream = FileOutputStream(outputFile)

                val bytes = ByteArray(4096)
                // read returns -1 at end of stream. Only count bytes are written from each chunk,
                // because a short read leaves stale bytes in the rest of the 4096-byte buffer.
                while (true) {
                    val count = inputStream.read(bytes)
                    if (count == -1) break
                    outputStream.write(bytes, 0, count)
                }
                outputStream.flush()
                success.element = true
            } catch (ex: Throwable) {
                // Any throwable, such as a timeout or malformed URL, becomes false instead of
                // escaping the executor thread.
                success.element = false
            } finally {
                // Close errors are swallowed so one failing close does not skip the other close or
                // the disconnect.
                runCatching { outputStream?.close() }
                runCatching { inputStream?.close() }
                urlConnection?.disconnect()
            }

            handler.post { postResult(success) }
        }
    }
}
