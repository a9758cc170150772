/*
 * Obtains a PreferencesRepository by passing the DataStorePreferences to the given AppModule and
 * returning its result after Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.flow.DataStorePreferences;

import inject.Factory;
import inject.Preconditions;

import app.repository.PreferencesRepository;

public abstract class BalanceResolver implements Factory {
    public static PreferencesRepository providePreferencesRepository(AppModule module, DataStorePreferences preferences) {
        return (PreferencesRepository) Preconditions.checkNotNull(module.providePreferencesRepository(preferences));
    }
}
