/*
 * Reads the accepted flag once from DataStorePreferences and saves a new value for it.
 */
package app.repository

import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import app.flow.DataStorePreferences
import kotlinx.coroutines.flow.first

class PreferencesRepository(
    private val dataStorePreferences: DataStorePreferences
) : ExclusiveRunner() {

    /**
     * Suspends until the flow emits, then returns only that first value.
     */
    suspend fun observeAccepted() = dataStorePreferences.acceptedFlow().first()

    suspend fun setAccepted(accepted: Boolean) {
        dataStorePreferences.saveAccepted(accepted)
    }
}
