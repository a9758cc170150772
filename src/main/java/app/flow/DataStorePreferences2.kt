/*
 * Wraps a Preferences DataStore so that each setter or clear runs one edit transaction on a single
 * key, and each observer maps dataStore.data to one key's value. Every read passes through catch,
 * which records the exception and emits emptyPreferences, so a failed read looks like every key
 * being unset (null, or the false/0L default) rather than an error reaching the collector. The
 * lower region forwards the names the repositories call to the same keys as the upper members, so
 * writes through either half are seen by both. The pharmacy referral list is stored as one
 * comma-joined string, and containsValue and appendToList take a single snapshot of it with
 * first() before answering or rewriting it.
 */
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
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The app's DataStore settings (flags and values kept across launches). The repositories call the
 * members in the second region; they read and write the same keys as the members above.
 */
class DataStorePreferences(
    private val dataStore: DataStore<Preferences>,
) {
    /**
     * The manager is built only when the first read failure is recorded, not when this class is
     * constructed.
     */
    private val cacheLazy = lazy { FirebaseManager() }
    private fun cache(): FirebaseManager = cacheLazy.value

    /**
     * Turns the stored string into a list, for example "p1,,p2" splits to ["p1","","p2"] and
     * filtering leaves ["p1","p2"]; a missing key or a failed read gives an empty list.
     */
    private fun watchWithRecovery(): Flow<MutableList<String>> {
        // catch sees only failures from the DataStore read, and emitting empty preferences makes
        // the map below produce an empty list.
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
     * Checks one snapshot by exact string equality, so "p1" does not match a stored "p12".
     */
    suspend fun containsValue(value: String): Boolean {
        val list = watchWithRecovery().first()
        return list.any { item -> item == value }
    }

    /**
     * Reads the list, adds to it and writes the whole list back joined. Appending "p2" to a stored
     * "p1" gives "p1,p2", and nothing checks for duplicates, so appending "p1" again gives
     * "p1,p2,p1".
     */
    suspend fun appendToList(value: String) {
        val current = watchWithRecovery().first()
        current.add(value)
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.pharmacyReferralRequestKey] = current.joinToString(",")
        }
    }

    suspend fun setInAppReviewRequested(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.inAppReviewRequestedKey] = value
        }
    }

    suspend fun setSkipAcceptPushNotification(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.skipAcceptPushNotificationKey] = value
        }
    }

    /**
     * Only ever writes true; the flag goes away only through clearAll, because clear leaves this
     * key in place.
     */
    suspend fun setMigratedToDataStore() {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.migratedToDataStoreKey] = true
        }
    }

    /**
     * Emits the raw comma-joined string, not the split list that containsValue uses.
     */
    fun observePharmacyReferralRequest(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.pharmacyReferralRequestKey] }

    fun observePolicyAgreeVersion(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.policyAgreeVersionKey] }

    fun observeSkipAcceptPushNotification(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.skipAcceptPushNotificationKey] }

    /**
     * Int value, which is null both when unset and after a failed read.
     */
    fun observeLatestVersionCode(): Flow<Int?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.latestVersionCodeKey] }

    fun observeInAppReviewRequested(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.inAppReviewRequestedKey] }

    suspend fun setPolicyAgreeVersion(value: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.policyAgreeVersionKey] = value
        }
    }

    suspend fun clearPolicyAgreeVersion() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.policyAgreeVersionKey)
        }
    }

    /**
     * Unlike most observers here, an unset key reads as false rather than null.
     */
    fun observeFcmConnected(): Flow<Boolean> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.fcmConnectedKey] ?: false }

    suspend fun setFcmConnected(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.fcmConnectedKey] = value
        }
    }

    suspend fun clearFcmConnected() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.fcmConnectedKey)
        }
    }

    /**
     * This key is written by setNotificationPermissionRequested below.
     */
    fun observeRejectedPushNotification(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.rejectedPushNotificationKey] }

    suspend fun clearPharmacyReferralRequest() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.pharmacyReferralRequestKey)
        }
    }

    suspend fun clearRejectedPushNotification() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.rejectedPushNotificationKey)
        }
    }

    suspend fun clearSkipAcceptPushNotification() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.skipAcceptPushNotificationKey)
        }
    }

    fun observeMireToCompleted(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToCompletedKey] }

    suspend fun setMireToStartTime(value: Long) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mireToStartTimeKey] = value
        }
    }

    /**
     * Removing the key makes observeTimestamp emit 0 again.
     */
    suspend fun clearMireToStartTime() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.mireToStartTimeKey)
        }
    }

    fun observeNotShowSupportDialog(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey] }

    /**
     * Same key that acceptedFlow reads and saveAccepted writes.
     */
    fun observeMireToTutorialShown(): Flow<Boolean?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToTutorialShownKey] }

    /**
     * Removes the key that clearCachedPharmacies sets to true, so getSavedPharmacyFlow goes back
     * to false.
     */
    suspend fun clearNotShowSupportDialog() {
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey)
        }
    }

    fun observeMireToGenericChemicalType(): Flow<String?> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        emit(emptyPreferences())
    }.map { preferences -> preferences[PreferenceKeys.mireToGenericChemicalTypeKey] }

    suspend fun setMireToGenericChemicalType(value: String) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mireToGenericChemicalTypeKey] = value
        }
    }

    // region Names the repositories call

    /** Store reads that fall back to empty preferences when the read fails. */
    private fun data(): Flow<Preferences> = dataStore.data.catch { cause ->
        cache().recordException(cause)
        // The catch takes effect after the upstream has failed, so collectors get this single
        // empty snapshot and the flow then completes without retrying.
        emit(emptyPreferences())
    }

    /** Whether the prescription-send tutorial was shown; unset reads as false. */
    fun acceptedFlow(): Flow<Boolean> = SecondFlagFlow(data())

    /**
     * acceptedFlow reads this same key back.
     */
    suspend fun saveAccepted(accepted: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.mireToTutorialShownKey] = accepted
        }
    }

    /** Whether the electronic-prescription support dialog is no longer shown; unset reads as false. */
    fun getSavedPharmacyFlow(): Flow<Boolean> = FirstFlagFlow(data())

    /** Stops the electronic-prescription support dialog from showing again. */
    suspend fun clearCachedPharmacies() {
        // Sets the flag to true rather than removing anything, and getSavedPharmacyFlow then emits
        // true.
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey] = true
        }
    }

    /** Whether a referral request was already sent to this pharmacy. */
    suspend fun getSavedPharmacy(pharmacyId: String): Boolean = containsValue(pharmacyId)

    /** Remembers a pharmacy a referral request was sent to. */
    suspend fun saveSelectedPharmacy(pharmacyId: String) = appendToList(pharmacyId)

    /** Ends the prescription send in progress (its start time). */
    suspend fun clearPharmacyPreferences() = clearMireToStartTime()

    /** Start time (epoch ms) of the prescription send in progress. */
    suspend fun saveLastUpdated(time: Long) = setMireToStartTime(time)

    /**
     * Stores the current wall-clock time in epoch milliseconds under the same key that
     * saveLastUpdated writes.
     */
    suspend fun saveTimestamp() = setMireToStartTime(System.currentTimeMillis())

    /** Start time of the prescription send; unset reads as 0. */
    fun observeTimestamp(): Flow<Long> = data().map { preferences ->
        preferences[PreferenceKeys.mireToStartTimeKey] ?: 0L
    }

    /** Generic-medicine choice (GenericChemicalTypeEnum code) of the last prescription sent. */
    fun observeGenericChemicalType(): Flow<String?> = observeMireToGenericChemicalType()

    /**
     * Stores the string unchanged; observeGenericChemicalType reads it back.
     */
    suspend fun savePreferGenericMedicine(value: String) = setMireToGenericChemicalType(value)

    /** Whether the in-app review was already asked for; unset reads as false. */
    fun inAppReviewShownFlow(): Flow<Boolean> = observeInAppReviewRequested().map { it ?: false }

    /**
     * Only sets true; clear removes the key, and inAppReviewShownFlow then reads false again.
     */
    suspend fun updateInAppReviewShown() = setInAppReviewRequested(true)

    /**
     * Same key as observeFcmConnected, so an unset key reads as false.
     */
    fun fcmConnectionRegisteredFlow(): Flow<Boolean> = observeFcmConnected()

    /**
     * setFcmConnectionRegistered and setFcmTokenUploaded both write the one fcmConnected key, so
     * either call changes what fcmConnectionRegisteredFlow emits.
     */
    suspend fun setFcmConnectionRegistered(value: Boolean) = setFcmConnected(value)

    suspend fun setFcmTokenUploaded(value: Boolean) = setFcmConnected(value)

    /** Whether the notification permission was asked for and refused. */
    suspend fun setNotificationPermissionRequested(value: Boolean) {
        // observeRejectedPushNotification reads this key, and clearRejectedPushNotification
        // removes it; clear leaves it in place.
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.rejectedPushNotificationKey] = value
        }
    }

    /** Version of the terms of use the user agreed to. */
    fun savedSession(): Flow<String?> = observePolicyAgreeVersion()

    /**
     * Removing the key makes savedSession emit null.
     */
    suspend fun clearSavedSession() = clearPolicyAgreeVersion()

    /** Saves the agreed terms-of-use version. */
    suspend fun saveDeviceId(deviceId: String) = setPolicyAgreeVersion(deviceId)

    /** Saves the agreed terms-of-use version. */
    suspend fun writeValue(value: String) = setPolicyAgreeVersion(value)

    /** Whether the chat was opened before; unset reads as false. */
    fun savedSetting(): Flow<Boolean> = data().map { preferences ->
        preferences[PreferenceKeys.hasOpenedChatViewKey] ?: false
    }

    /**
     * savedSetting reads this key back, and clear removes it.
     */
    suspend fun setHasOpenedChatView(value: Boolean) {
        dataStore.edit { preferences ->
            preferences[PreferenceKeys.hasOpenedChatViewKey] = value
        }
    }

    /** Whether the push-notification prompt is skipped; unset reads as false. */
    fun deviceSettings(): Flow<Boolean> = observeSkipAcceptPushNotification().map { it ?: false }

    /**
     * true means the push-notification prompt is skipped, as deviceSettings reports.
     */
    suspend fun saveNotificationFlag(enabled: Boolean) = setSkipAcceptPushNotification(enabled)

    /** The migration flag (AppSetupTypeEnum.getEnum reads it). */
    fun savedDataFlow(): Flow<Boolean?> = data().map { preferences ->
        preferences[PreferenceKeys.migratedToDataStoreKey]
    }

    /**
     * The whole snapshot, with the same fallback to empty preferences when a read fails.
     */
    fun preferencesFlow(): Flow<Preferences> = data()

    /** Removes what belongs to the signed-in user; device-wide settings stay. */
    suspend fun clear() {
        // All removals run in one edit transaction, so they are applied together. The policy
        // version, migration flag, push-notification flags, tutorial and dialog flags and the
        // version code stay in place.
        dataStore.edit { preferences ->
            preferences.remove(PreferenceKeys.fcmConnectedKey)
            preferences.remove(PreferenceKeys.pharmacyReferralRequestKey)
            preferences.remove(PreferenceKeys.inAppReviewRequestedKey)
            preferences.remove(PreferenceKeys.hasOpenedChatViewKey)
            preferences.remove(PreferenceKeys.mireToStartTimeKey)
            preferences.remove(PreferenceKeys.mireToGenericChemicalTypeKey)
            preferences.remove(PreferenceKeys.mireToCompletedKey)
        }
    }

    /** Removes every stored value. */
    suspend fun clearAll() {
        // This also removes the migration flag, so savedDataFlow emits null afterwards.
        dataStore.edit { preferences -> preferences.clear() }
    }

    // endregion

    class FirstFlagFlow(
        private val upstream: Flow<Preferences>
    ) : Flow<Boolean> {
        /**
         * Each collect wraps the downstream collector in a new collector, and every upstream
         * snapshot is forwarded, even when the flag has not changed.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FirstFlagCollector(collector))
        }

        class FirstFlagCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // An unset key reads as false.
                downstream.emit(value[PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey] ?: false)
            }
        }
    }

    /**
     * Works like FirstFlagFlow but reads the tutorial-shown key, which is what acceptedFlow
     * exposes.
     */
    class SecondFlagFlow(
        private val upstream: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(SecondFlagCollector(collector))
        }

        class SecondFlagCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                downstream.emit(value[PreferenceKeys.mireToTutorialShownKey] ?: false)
            }
        }
    }

    /**
     * These strings are the names stored on disk, so renaming one leaves values saved under the
     * old name unread.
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
