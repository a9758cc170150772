/*
 * Manages scratch files under filesDir/temp, exposes files through a FileProvider content URI and
 * queues downloads with the system DownloadManager. createTempFile and clearTempDir share that
 * temp directory, and clearTempDir empties it through deleteRecursively.
 */
package adapters

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import androidx.core.content.FileProvider

import java.io.File
import java.io.IOException

/**
 * With useUniqueName false every call maps to the same path, so an existing file comes back with
 * its old contents. An IOException during creation is swallowed and the File is still returned, so
 * it may not exist.
 */
fun Context.createTempFile(useUniqueName: Boolean): File {
    val path = if(useUniqueName) "temp/kakari_${System.currentTimeMillis()}" else "temp/kakari"
    var file = File(filesDir, path)
    // Create the file and its parent directories if they don't exist yet
    if(!file.exists()){
        try{
            file.parentFile?.mkdirs()
            file.createNewFile()
        } catch(_: IOException){
        }
    }
    return file
}

/**
 * Deletes the temp directory and everything in it.
 */
fun Context.clearTempDir(){
    deleteRecursively(File(filesDir, "temp"))
}

/**
 * The extension already compiles to a static clearTempDir(Context), so this form needs another JVM
 * name to avoid a signature clash.
 */
@JvmName("clearTempDirOf")
fun clearTempDir(context: Context) = context.clearTempDir()

fun Context.downloadFile(fileUrl: String, fileName: String){
    val request = DownloadManager.Request(Uri.parse(fileUrl))
    request.setTitle(fileName)
    // The file lands in the public Downloads folder under fileName, and the notification stays
    // visible after the download completes.
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    (getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager).enqueue(request)
}

fun Context.toContentUri(file: File): Uri {
    // The authority must match a provider declared in the manifest, or getUriForFile throws
    // IllegalArgumentException.
    return FileProvider.getUriForFile(this, "jp.sytatro.kakari_clinic.provider", file)
}

fun Context.deleteRecursively(file: File){
    if(!file.exists()) return
    // Children go first because File.delete fails on a directory that is not empty.
    if(file.isDirectory) file.listFiles()?.forEach{ deleteRecursively(it) }
    file.delete()
}
