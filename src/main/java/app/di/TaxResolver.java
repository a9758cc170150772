/*
 * Obtains an AppRepository from the given AppModule using ServiceApi, Preferences,
 * DataStorePreferences named activityPreferences, and the clinic database, forwarded in that order
 * and returned after Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.cache.repository.ClinicDatabase;

import app.flow.DataStorePreferences;

import app.patient.api.ServiceApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.AppRepository;

import app.preferences.Preferences;

public abstract class TaxResolver implements Factory {
    public static AppRepository provideAppRepository(AppModule module, ServiceApi serviceApi, Preferences preferences, DataStorePreferences activityPreferences, ClinicDatabase clinicDao) {
        return (AppRepository) Preconditions.checkNotNull(module.provideAppRepository(serviceApi, preferences, activityPreferences, clinicDao));
    }
}
