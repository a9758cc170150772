/*
 * Logs the user out by clearing both preference stores, the whole database, the Firebase user and
 * the messaging token.
 */
package app.repository

import app.cache.repository.EntireDatabase
import app.flow.DataStorePreferences
import firebase.FirebaseManager
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import app.messaging.TokenManager
import preferences.Preferences

/**
 ログアウト状態にするためのドメイン層のクラス
 */
class LogoutHandler(
    private val entireDatabase: EntireDatabase,
    private val preferences: Preferences,
    private val dataStorePreferences: DataStorePreferences,
    private val firebaseManager: FirebaseManager,
    private val fcmManager: TokenManager
): ExclusiveRunner() {
    /**
     * The steps run one after another in this order, and if one throws, the later ones are
     * skipped.
     */
    suspend fun logout() {
        preferences.clear()
        dataStorePreferences.clear()
        entireDatabase.clearAll()
        firebaseManager.resetUser()
        fcmManager.deleteToken()
    }
}
