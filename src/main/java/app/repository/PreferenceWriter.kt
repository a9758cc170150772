/*
 * Writes one string value to the data store preferences; unlike the other calls in these
 * repositories that go through runExclusive, this write is not wrapped.
 */
package app.repository

import app.flow.DataStorePreferences
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class PreferenceWriter(private val dataStorePreferences: DataStorePreferences) : ExclusiveRunner() {

    suspend fun saveValue(value: String) {
        dataStorePreferences.writeValue(value)
    }
}
