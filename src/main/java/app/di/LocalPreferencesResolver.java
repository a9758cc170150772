/*
 * Obtains a PreferenceWriter from the given AppModule via provideLocalPreferencesRepository,
 * passing the DataStorePreferences and returning the result after Preconditions.checkNotNull and a
 * cast.
 */
package app.di;

import app.flow.DataStorePreferences;

import inject.Factory;
import inject.Preconditions;

import app.repository.PreferenceWriter;

public abstract class LocalPreferencesResolver implements Factory {
    public static PreferenceWriter provideLocalPreferencesRepository(AppModule module, DataStorePreferences preferences) {
        return (PreferenceWriter) Preconditions.checkNotNull(module.provideLocalPreferencesRepository(preferences));
    }
}
