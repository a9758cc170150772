/*
 * Exposes Firebase Messaging token fetch and deletion as suspend functions that await the
 * underlying tasks; getToken and deleteToken only delegate to them.
 */
package app.messaging

import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await

class TokenManager {

    suspend fun deleteToken2() {
        val task = FirebaseMessaging.getInstance().deleteToken()
        task.await()
    }

    suspend fun getToken2(): String? {
        val task = FirebaseMessaging.getInstance().token
        return task.await()
    }

    suspend fun getToken() = getToken2()

    suspend fun deleteToken() = deleteToken2()
}
