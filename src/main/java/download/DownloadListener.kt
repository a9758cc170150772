/*
 * Adapts the file download listener for screens that only show a loading state and an error;
 * implementers still supply onSuccess.
 */
package download

/**
 * A [file.download.FileDownloader] listener written as the PDF viewer writes it: the start shows
 * the loading state, a failure shows the error dialog.
 */
interface DownloadListener : file.download.DownloadListener {
    fun showLoading()

    fun showErrorDialog()

    override fun onStart() = showLoading()

    override fun onFailure() = showErrorDialog()
}
