// Stands in for the token service of Firebase Cloud Messaging, which needs a Firebase project and
// Google Play services that can't be had here. Registered for every run in
// src/test/resources/robolectric.properties.
package host

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import java.util.UUID
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** `FirebaseMessaging.getToken` hands out a generated token, the same one until `deleteToken`. */
@Implements(FirebaseMessaging::class)
class FcmTokenStandIn {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token ?: "fcm-${UUID.randomUUID()}".also { token = it })

    @Implementation
    fun deleteToken(): Task<Void> = Tasks.forResult<Void>(null).also { token = null }

    companion object {
        /**
         * Kept only in memory, unlike Firebase's token, which survives an app restart.
         */
        @Volatile
        private var token: String? = null
    }
}
