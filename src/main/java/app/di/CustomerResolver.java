/*
 * Obtains a ReservationSettingRepository by passing Preferences to the given AppModule; the result
 * goes through Preconditions.checkNotNull and is cast to that type.
 */
package app.di;

import inject.Factory;
import inject.Preconditions;

import app.repository.ReservationSettingRepository;

import app.preferences.Preferences;

public abstract class CustomerResolver implements Factory {
    public static ReservationSettingRepository provideReservationSettingRepository(AppModule module, Preferences preferences) {
        return (ReservationSettingRepository) Preconditions.checkNotNull(module.provideReservationSettingRepository(preferences));
    }
}
