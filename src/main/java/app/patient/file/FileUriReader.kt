/*
 * Gives upload code a File for a picked image Uri, reading non-file content through the
 * application context's content resolver.
 */
package app.patient.file

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toFile
import jp.sytatro.kakari_clinic.BaseApplication
import java.io.File

/**
 * 送信する画像の Uri をファイルにする。
 */
object FileUriReader {

    /**
     * file: の Uri はそのファイルを返す。content: などはキャッシュディレクトリの一時ファイルに
     * 内容を写して返す（呼び出し側がファイルを書き換えても元の画像は変わらない）。
     */
    fun toFile(uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            return uri.toFile()
        }
        val context = BaseApplication.appContext
        // Each non-file call makes a new uniquely named file with a .jpg suffix whatever the
        // content is, and nothing here deletes it.
        val file = File.createTempFile("upload_", ".jpg", context.cacheDir)
        // openInputStream may return null; requireNotNull then throws IllegalArgumentException
        // naming the Uri.
        context.contentResolver.openInputStream(uri).use { input ->
            requireNotNull(input) { "cannot open $uri" }
            file.outputStream().use { input.copyTo(it) }
        }
        return file
    }
}
