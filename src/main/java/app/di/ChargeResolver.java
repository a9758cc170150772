/*
 * Obtains a TopRepository from the given AppModule by forwarding two APIs, the clinic and patient
 * databases, and two preference stores: DataStorePreferences and Preferences.
 */
package app.di;

import app.cache.repository.ClinicDatabase;
import app.cache.repository.PatientDatabase;

import app.flow.DataStorePreferences;

import app.patient.api.ReservationEnabledSettingApi;
import app.patient.api.TopApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.TopRepository;

import app.preferences.Preferences;

public abstract class ChargeResolver implements Factory {
    public static TopRepository provideTopRepository(AppModule module, TopApi topService, ReservationEnabledSettingApi reservationEnabledSettingService, ClinicDatabase clinicDao, PatientDatabase patientDao, DataStorePreferences preferences, Preferences preferencesStore) {
        // The six arguments are forwarded in the order received, and the module's result passes
        // through Preconditions.checkNotNull before the cast.
        return (TopRepository) Preconditions.checkNotNull(module.provideTopRepository(topService, reservationEnabledSettingService, clinicDao, patientDao, preferences, preferencesStore));
    }
}
