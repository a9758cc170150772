/*
 * Collects several unrelated operations in one repository: a service check through the API,
 * wrapped in runExclusive, plus reads from the two preference stores and the favorite-clinic
 * database, and clearing the data store.
 */
package app.repository

import app.cache.repository.ClinicDatabase
import app.flow.DataStorePreferences
import app.patient.api.ServiceApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import kotlinx.coroutines.flow.first
import preferences.Preferences

class AppRepository(
    private val serviceGetApi: ServiceApi,
    private val preferences: Preferences,
    private val dataStorePreferences: DataStorePreferences,
    private val favoriteClinicDatabase: ClinicDatabase
) : ExclusiveRunner() {

    suspend fun refreshData() {
        runExclusive {
            serviceGetApi.checkService()
        }
    }

    /**
     * first() suspends until the flow emits once and then stops collecting, so this returns a
     * single snapshot rather than updates.
     */
    suspend fun loadSavedData() = dataStorePreferences.savedDataFlow().first()

    fun isEnabled() = preferences.isEnabled()

    // Falls back to true when the lookup fails.
    suspend fun hasFavoriteClinic(): Boolean {
        return try {
            favoriteClinicDatabase.favoriteClinicFlow().first()
        } catch (e: Exception) {
            true
        }
    }

    suspend fun clearDataStore() {
        dataStorePreferences.clearAll()
    }
}
