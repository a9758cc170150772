package app.flow

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DataStorePreferences2 {
    /**
     * Maps each Preferences snapshot to one flag and emits exactly one Boolean per upstream
     * emission, with no deduplication. An absent key reads as false.
     */
    class FirstFlagFlow(
        private val upstream: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(FirstFlagCollector(collector))
        }

        class FirstFlagCollector(
            private val downstream: FlowCollector<Boolean>
        ) : FlowCollector<Preferences> {
            override suspend fun emit(value: Preferences) {
                // A missing key means the dialog has not been suppressed yet, so it yields false.
                downstream.emit(value[PreferenceKeys.notShowSupportElectronicPrescriptionDialogKey] ?: false)
            }
        }
    }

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
                // An absent key yields false, the same as a tutorial not yet shown.
                downstream.emit(value[PreferenceKeys.mireToTutorialShownKey] ?: false)
            }
        }
    }
}
