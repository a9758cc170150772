/*
 * Callback interface for FileDownloader, with one method per stage of a download.
 */
package file.download

/**
 * Events of a [FileDownloader] download. onStart runs on the caller's thread, onSuccess and
 * onFailure on the main thread.
 */
interface DownloadListener {
    fun onStart()
    fun onSuccess()
    fun onFailure()
}
