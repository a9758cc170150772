// Stands in (tests only) for Firebase Cloud Messaging's token service, which needs a Firebase
// project and Google Play services that can't be had here.
package jp.sytatro.kakari_clinic

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stands in for FCM's token service, which can't be reached here (and no Firebase project is
 * configured): the token is handed out and deleted locally. Use with
 * `@Config(shadows = [FcmStandIn::class], instrumentedPackages = ["com.google.firebase.messaging"])`.
 */
@Implements(FirebaseMessaging::class)
class FcmStandIn {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token ?: "fcm-${System.nanoTime()}".also { token = it })

    @Implementation
    fun deleteToken(): Task<Void> = Tasks.forResult<Void>(null).also { token = null }

    companion object {
        @Volatile var token: String? = null

        private val messaging: FirebaseMessaging by lazy {
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            val m = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, FirebaseMessaging::class.java) as FirebaseMessaging
            // Made without its constructor, so its stand-in is attached by hand.
            FirebaseMessaging::class.java.getDeclaredField("__robo_data__").apply { isAccessible = true }.set(m, FcmStandIn())
            m
        }

        @JvmStatic
        @Implementation
        fun getInstance(): FirebaseMessaging = messaging
    }
}
