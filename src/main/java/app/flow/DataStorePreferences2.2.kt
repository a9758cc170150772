package app.flow

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import app.firebase.FirebaseManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class DataStorePreferences2(
    private val dataStore: DataStore<Preferences>,
) : DataStorePreferences {
    /**
     * The exception recorder is only created on the first read failure. Kotlin's default lazy is
     * synchronized, so concurrent failures share one instance.
     */
    private val cacheLazy = lazy { FirebaseManager() }
    private fun cache(): FirebaseManager = cacheLazy.value

    /**
     * Reads the referral list as a mutable list. A missing key or a failed read gives an empty
     * list, and empty segments are dropped, so ",a,,b" gives [a, b].
     */
    private fun watchWithRecovery(): Flow<MutableList<String>> {
        // The fallback emission means first() returns an empty list instead of throwing. Only
        // failures from reading the store are caught here, not failures from the mapping below.
        val base = dataStore.data.catch { cause ->
            cache().recordException(cause)
            emit(emptyPreferences())
        }
        // The list is kept as comma-separated values under a single string key
        return base.map { preferences ->
            preferences[PreferenceKeys.pharmacyReferralRequestKey]
                ?.split(",")
                ?.filter { it.isNotEmpty() }
                ?.toMutableList()
                ?: mutableListOf()
        }
    }

    /**
     * Matching is exact and case-sensitive. An empty value never matches, because empty segments
     * are filtered out when reading.
     */
    override suspend fun containsValue(value: String): Boolean {
        val list = watchWithRecovery().first()
        return list.any { item -> item == value }
    }

    /**
     * Duplicates are appended as is, and a value that contains a comma reads back as several
     * items. Example: stored "a,b" plus "c" writes "a,b,c".
     */
    override suspend fun appendToList(value: String) {
        // This is the same recovered view as the observers, so after a read failure the new value
        // is joined onto an empty list.
        val current = watchWithRecovery().first()
        current.add(value)
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.pharmacyReferralRequestKey] = current.joinToString(",")
        }
    }

    override suspend fun setInAppReviewRequested(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.inAppReviewRequestedKey] = value
        }
    }

    override suspend fun setSkipAcceptPushNotification(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.skipAcceptPushNotificationKey] = value
        }
    }

    /**
     * This only ever writes true, and nothing here removes the flag.
     */
    override suspend fun setMigratedToDataStore() {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.migratedToDataStoreKey] = true
        }
    }

    /**
     * Emits the raw comma-joined string without splitting or filtering, so it may contain empty
     * segments. It is null when the key is unset.
     */
    override fun observePharmacyReferralRequest(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.pharmacyReferralRequestKey] }

    override fun observePolicyAgreeVersion(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.policyAgreeVersionKey] }

    override fun observeSkipAcceptPushNotification(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.skipAcceptPushNotificationKey] }

    override fun observeLatestVersionCode(): Flow<Int?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.latestVersionCodeKey] }

    override fun observeInAppReviewRequested(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.inAppReviewRequestedKey] }

    override suspend fun setPolicyAgreeVersion(value: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.policyAgreeVersionKey] = value
        }
    }

    /**
     * After removal, the observer emits null, which is distinct from any stored value.
     */
    override suspend fun clearPolicyAgreeVersion() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.policyAgreeVersionKey)
        }
    }

    /**
     * Unlike the other observers, an unset value reads as false rather than null.
     */
    override fun observeFcmConnected(): Flow<Boolean> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.fcmConnectedKey] ?: false }

    override suspend fun setFcmConnected(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.fcmConnectedKey] = value
        }
    }

    override suspend fun clearFcmConnected() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.fcmConnectedKey)
        }
    }

    override fun observeRejectedPushNotification(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.rejectedPushNotificationKey] }

    /**
     * This removes the whole list. The next append starts from an empty list.
     */
    override suspend fun clearPharmacyReferralRequest() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.pharmacyReferralRequestKey)
        }
    }

    override suspend fun clearRejectedPushNotification() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.rejectedPushNotificationKey)
        }
    }

    override suspend fun clearSkipAcceptPushNotification() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.skipAcceptPushNotificationKey)
        }
    }

    override fun observeMireToCompleted(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToCompletedKey] }

    override suspend fun setMireToStartTime(value: Long) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mireToStartTimeKey] = value
        }
    }

    override suspend fun clearMireToStartTime() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.mireToStartTimeKey)
        }
    }

    override fun observeNotShowSupportDialog(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey] }

    override fun observeMireToTutorialShown(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToTutorialShownKey] }

    override suspend fun clearNotShowSupportDialog() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey)
        }
    }

    override fun observeMireToGenericChemicalType(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToGenericChemicalTypeKey] }

    override suspend fun setMireToGenericChemicalType(value: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mireToGenericChemicalTypeKey] = value
        }
    }

    /**
     * The key name strings are what is persisted, so renaming one leaves existing values under the
     * old name unread. A key's type must match the type stored under its name.
     */
    private object PreferenceKeys {
        val hasOpenedChatViewKey = booleanPreferencesKey("KEY_HAS_OPENED_CHAT_VIEW")
        val policyAgreeVersionKey = stringPreferencesKey("KEY_POLICY_AGREE_VERSION")
        val migratedToDataStoreKey = booleanPreferencesKey("KEY_MIGRATED_TO_DATA_STORE")
        val latestVersionCodeKey = intPreferencesKey("KEY_LATEST_VERSION_CODE")
        val inAppReviewRequestedKey = booleanPreferencesKey("KEY_IN_APP_REVIEW_REQUESTED")
        val skipAcceptPushNotificationKey = booleanPreferencesKey("KEY_SKIP_ACCEPT_PUSH_NOTIFICATION")
        val rejectedPushNotificationKey = booleanPreferencesKey("KEY_REJECTED_PUSH_NOTIFICATION")
        val fcmConnectedKey = booleanPreferencesKey("KEY_FCM_CONNECTED")
        val pharmacyReferralRequestKey = stringPreferencesKey("KEY_PHARMACY_REFERRAL_REQUEST")
        val mireToTutorialShownKey = booleanPreferencesKey("KEY_PRESCRIPTION_SEND_TUTORIAL_IS_SHOWN")
        val notShowSupportElectronicPrescriptionDialogKey = booleanPreferencesKey("KEY_NOT_SHOW_SUPPORT_ELECTRONIC_PRESCRIPTION_DIALOG")
        val mireToStartTimeKey = longPreferencesKey("KEY_PRESCRIPTION_SEND_START_TIME")
        val mireToGenericChemicalTypeKey = stringPreferencesKey("KEY_PRESCRIPTION_SEND_GENERIC_CHEMICAL_TYPE")
        val mireToCompletedKey = booleanPreferencesKey("KEY_PRESCRIPTION_SEND_COMPLETED")
    }
}
