/*
 * Reads the current window's width and height in pixels, and whether the app may post
 * notifications. The window size is read through a separate path per API level. NotificationUtil
 * only forwards to these extensions.
 */
package adapters

import android.app.Activity
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import androidx.core.app.NotificationManagerCompat

@Suppress("DEPRECATION")
val Activity.contentHeight: Int
    get() {
        val areaHeight: Int
        // On API 30 and later, the height excludes the status and navigation bars, even while they
        // are hidden. Earlier versions use the display metrics height as is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API30以上
            val rect = windowManager.currentWindowMetrics.bounds
            val insets = windowManager.currentWindowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.systemBars()
            )

            // 有効画面サイズを算出（縦サイズからステータスバーとナビゲーションバーの高さを引く）
            areaHeight = rect.height() - insets.top - insets.bottom
        } else {
            // API30未満

            // スクリーンサイズを取得
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)

            // 有効画面サイズを算出
            areaHeight = dm.heightPixels
        } // API30未満

        return areaHeight
    }

val Activity.contentWidth: Int
    get() {
        val areaWidth: Int
        // Unlike the height, no insets are subtracted from the width on either path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API30以上
            val metrics = windowManager.currentWindowMetrics
            areaWidth = metrics.bounds.width()
        } else {
            // API30未満

            // スクリーンサイズを取得
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)

            areaWidth = dm.widthPixels
        }

        return areaWidth
    }

/**
 * Returns false when the user has blocked this app's notifications.
 */
fun Activity.areNotificationsEnabled2(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

object NotificationUtil {
    fun screenWidth(activity: Activity) = activity.contentWidth

    fun screenHeight(activity: Activity) = activity.contentHeight

    fun areNotificationsEnabled(activity: Activity) = activity.areNotificationsEnabled2()
}
