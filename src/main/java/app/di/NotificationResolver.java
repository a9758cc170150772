/*
 * Obtains an FcmRepository from the given AppModule, built from the FcmConnection service,
 * TokenManager, FirebaseManager, DataStorePreferences and the platform NotificationManager.
 */
package app.di;

import android.app.NotificationManager;

import app.flow.DataStorePreferences;

import app.messaging.TokenManager;

import app.patient.api.FcmConnection;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.FcmRepository;

public abstract class NotificationResolver implements Factory {
    public static FcmRepository provideFcmRepository(AppModule module, FcmConnection fcmService, TokenManager tokenManager, FirebaseManager loggingFacility, DataStorePreferences preferences, NotificationManager manager) {
        // The five arguments are forwarded in the order received, and the module's result passes
        // through Preconditions.checkNotNull before the cast.
        return (FcmRepository) Preconditions.checkNotNull(module.provideFcmRepository(fcmService, tokenManager, loggingFacility, preferences, manager));
    }
}
