/*
 * Reads the width through the contentWidth extension on each call; nothing is cached.
 */
package util

import adapters.contentWidth
import android.app.Activity

object ScreenUtil {
    /** The window width in pixels. */
    fun screenWidth(activity: Activity) = activity.contentWidth
}
