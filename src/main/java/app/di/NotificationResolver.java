package app.di;

import android.app.NotificationManager;

import app.flow.DataStorePreferences;

import app.messaging.TokenManager;

import app.patient.api.FcmConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.FcmRepository;

public abstract class NotificationResolver implements Factory {
    /**
     * Consumes the TokenManager that ClientResolver provides but does not create one. The module
     * builds the repository from everything passed.
     */
    public static FcmRepository provideFcmRepository(AppModule module, FcmConnection fcmService, TokenManager tokenManager, FirebaseManager loggingFacility, DataStorePreferences preferences, NotificationManager manager) {
        return (FcmRepository) Preconditions.checkNotNull(module.provideNotificationRepository(fcmService, tokenManager, loggingFacility, preferences, manager));
    }
}
