package adapters

import android.content.Context

/** Function form of [downloadFile]: queues the file at the URL with the DownloadManager. */
fun startFileDownload(context: Context, fileUrl: String, fileName: String) = context.downloadFile(fileUrl, fileName)
