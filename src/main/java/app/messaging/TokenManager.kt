package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TokenManager {

    suspend fun deleteToken() {
        val task = FirebaseMessaging.getInstance().deleteToken()
        task.await()
    }

    suspend fun getToken(): String? {
        val task = FirebaseMessaging.getInstance().token
        // Suspends until the token task finishes; a failed task throws here.
        return task.await()
    }
}
