/*
 * Both functions return a new array of the same two permissions; requiredPermissions only
 * delegates.
 */
package permissions

import android.Manifest

/** The runtime permissions a video consultation needs: the camera and the microphone. */
object PermissionRequirements {
    fun videoChatPermissions(): Array<String> = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    fun requiredPermissions(): Array<String> = videoChatPermissions()
}
