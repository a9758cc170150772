/*
 * Feeds the top screen from the top API, two local databases and two preference stores. refreshTop
 * pulls the top data and writes the favourite clinics, patients and device id into local storage,
 * which observeFavoriteClinics and observePatients then expose. The DataStore methods named
 * observe take only the first emitted value, so each suspends once and returns a snapshot rather
 * than a stream.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import app.patient.api.ReservationEnabledSettingApi
import app.patient.api.TopApi
import app.cache.repository.ClinicDatabase
import app.cache.repository.PatientDatabase
import app.flow.DataStorePreferences
import preference.Preferences
import kotlinx.coroutines.flow.first

class TopRepository(
    private val topApi: TopApi,
    private val reservationEnabledSettingApi: ReservationEnabledSettingApi,
    private val favoriteClinicDatabase: ClinicDatabase,
    private val patientDatabase: PatientDatabase,
    private val dataStorePreferences: DataStorePreferences,
    private val preferences: Preferences,
) : ExclusiveRunner() {

    fun observeFavoriteClinics(
    ) = favoriteClinicDatabase.observeFavoriteClinics()

    fun observePatients(
    ) = patientDatabase.observePatients()

    /**
     * Only fetches the setting for reservationCode and returns the result, and nothing is stored
     * here.
     */
    suspend fun updateReservationEnabled(
        reservationCode: String
    ) = runExclusive {
        reservationEnabledSettingApi.fetchReservationEnabledSetting(
            reservationCode,
        )
    }

    suspend fun observeSavedSetting() =
        (

            dataStorePreferences.savedSetting()
        ).first()

    suspend fun observeSavedSession() =
        (

            dataStorePreferences.savedSession()
        ).first()

    /**
     * The fetch runs first, then clinics, patients and device id are saved in that order. If
     * fetchTop throws, nothing is saved, and if a save throws, the later saves are skipped.
     */
    suspend fun refreshTop() {
        runExclusive {
            val deviceTopInfo = topApi.fetchTop()
            // お気に入りクリニック一覧を保存
            favoriteClinicDatabase.saveFavoriteClinics(
                favoriteClinics = deviceTopInfo.favoriteClinics,
            )

            // 患者一覧を保存
            patientDatabase.savePatients(
                patients = deviceTopInfo.patients,
            )

            // Writes the device id to Preferences, whereas saveDeviceId below writes to
            // dataStorePreferences, so the two stores are kept separately.
            preferences.saveDeviceId(deviceTopInfo.deviceId)
        }
    }

    /**
     * Behaves the same as observeSavedSession: a one-time read of the current saved session.
     */
    suspend fun getSavedSession() = observeSavedSession()

    /**
     * Records that the chat was opened, so observeSavedSetting then opens the room directly.
     */
    suspend fun prepareRoom() {
        dataStorePreferences.setHasOpenedChatView(true)
    }

    suspend fun clearSavedSession() {
        dataStorePreferences.clearSavedSession()
    }

    suspend fun saveDeviceId(deviceId: String) {
        dataStorePreferences.saveDeviceId(deviceId = deviceId)
    }

    suspend fun saveNotificationFlag(
        enabled: Boolean,
    ) {
        dataStorePreferences.saveNotificationFlag(enabled = enabled)
    }

    suspend fun observeDeviceSettings() =
        (

            dataStorePreferences.deviceSettings()
        ).first()

    /**
     * Always sets the clinic as a favourite, and there is no path here to unset it.
     */
    suspend fun setClinicFavorite(
        reservationCode: String,
    ) {
        favoriteClinicDatabase.setFavorite(
            reservationCode = reservationCode,
            favorite = true,
        )
    }
}
