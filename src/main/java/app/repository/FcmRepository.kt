/*
 * Registers the device's FCM token with the backend and records that in DataStorePreferences, so
 * setupFcm skips the API call while the stored flag is true. Before that check, setupFcm removes
 * leftover notification channels and groups. Any exception in setupFcm goes to FirebaseManager
 * instead of the caller. clearFcmSetup only resets the flag, so the next setupFcm registers again.
 */
package app.repository

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import app.firebase.FirebaseManager
import app.flow.DataStorePreferences
import app.messaging.TokenManager
import app.patient.api.FcmConnection
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.FcmConnectionParam
import kotlinx.coroutines.flow.first

class FcmRepository(
    private val fcmConnectionApi: FcmConnection,
    private val fcmManager: TokenManager,
    private val firebaseManager: FirebaseManager,
    private val dataStorePreferences: DataStorePreferences,
    private val notificationManager: NotificationManager,
) : ExclusiveRunner() {
    /**
     * Deletes groups whose id starts with OS_, and channels with that prefix or either of two
     * fixed ids; map is used only for its side effect.
     */
    private fun deleteLegacyNotificationChannels() {
        notificationManager.notificationChannelGroups.map {
            if (it.id.startsWith("OS_")) {
                notificationManager.deleteNotificationChannelGroup(it.id)
            }
        }
        notificationManager.notificationChannels.map {
            if (
                it.id.startsWith("OS_") ||
                it.id == "fcm_fallback_notification_channel" ||
                it.id == "restored_OS_notifications"
            ) {
                notificationManager.deleteNotificationChannel(it.id)
            }
        }
    }

    private suspend fun readFcmFlag(): Boolean {
        return dataStorePreferences.fcmConnectionRegisteredFlow().first()
    }

    /**
     * Unlike setupFcm, failures here reach the caller, and the flag is set only after the API call
     * returns.
     */
    suspend fun registerFcmConnection(param: FcmConnectionParam) {
        fcmConnectionApi.registerFcmConnection(param)
        dataStorePreferences.setFcmConnectionRegistered(true)
    }

    suspend fun setupFcm() {
        try {
            deleteLegacyNotificationChannels()
            if (readFcmFlag()) {
                return
            }
            val token = fcmManager.getToken()
                ?: throw IllegalAccessException("FCM token is null")
            fcmConnectionApi.registerFcmConnection(FcmConnectionParam(token))
            dataStorePreferences.setFcmConnectionRegistered(true)
        } catch (e: Exception) {
            firebaseManager.recordException(e)
        }
    }

    suspend fun clearFcmSetup() {
        dataStorePreferences.setFcmConnectionRegistered(false)
    }
}
