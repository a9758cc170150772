package app.di;

import app.cache.repository.ClinicDatabase;

import app.flow.DataStorePreferences;

import app.messaging.TokenManager;

import app.patient.api.BackupsApi;
import app.patient.api.ClinicApi;
import app.patient.api.FavoriteClinicsApi;
import app.patient.api.FcmConnection;
import app.patient.api.ResetPassword;
import app.patient.api.UsersApi;
import app.patient.api.UsersConfirmApi;

import inject.Factory;
import inject.Preconditions;

import logging.FirebaseManager;

import app.repository.ClinicRepository;

import storage.Preferences;

public abstract class ReportResolver implements Factory {
    /**
     * Takes twelve dependencies, including both preference stores and the token manager and FCM
     * connection also used by NotificationResolver. A new need means changing this signature and
     * the module method together.
     */
    public static ClinicRepository provideClinicRepository(AppModule module, ClinicApi clinicApi, UsersApi usersApi, UsersConfirmApi usersConfirmApi, BackupsApi backupsApi, FavoriteClinicsApi favoriteClinicApi, ResetPassword resetPasswordService, ClinicDatabase clinicDao, Preferences preferences, FirebaseManager loggingFacility, TokenManager tokenManager, FcmConnection fcmService, DataStorePreferences activityPreferences) {
        return (ClinicRepository) Preconditions.checkNotNull(module.provideClinicRepository(clinicApi, usersApi, usersConfirmApi, backupsApi, favoriteClinicApi, resetPasswordService, clinicDao, preferences, loggingFacility, tokenManager, fcmService, activityPreferences));
    }
}
