/*
 * Stateless checks a WebView screen uses to decide where a URL opens: by host, by scheme, or by
 * handing it to another app through ACTION_VIEW.
 */
package util

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * WebView 画面の URL 判定と外部アプリでの表示
 */
class UrlHelper {

    /** サービス自身のホスト（*.example）なら WebView 内で開く */
    fun isInternalHost(host: String): Boolean = host == DOMAIN || host.endsWith(".$DOMAIN")

    /** http / https の URL か（それ以外はカスタムスキーム） */
    fun isWebUrl(url: String): Boolean = Uri.parse(url).scheme.let { it == "http" || it == "https" }

    /** ブラウザなど外部アプリで開く */
    fun openExternal(activity: Activity, uri: Uri) {
        // Throws ActivityNotFoundException when no installed app handles the URI; nothing here
        // catches it.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    private companion object {
        /**
         * Hosts are compared exactly: "a." plus DOMAIN matches through the dotted suffix, but a
         * host that ends in DOMAIN with no dot before it does not.
         */
        const val DOMAIN = "example"
    }
}
