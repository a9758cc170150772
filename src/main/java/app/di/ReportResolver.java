/*
 * Obtains a ClinicRepository from the given AppModule. It gathers the clinic, account, confirm,
 * backup, favorite-clinic and password-reset APIs, the clinic database, both Preferences and
 * DataStorePreferences, FirebaseManager, TokenManager and the FcmConnection service.
 */
package app.di;

import app.cache.repository.ClinicDatabase;

import app.flow.DataStorePreferences;

import app.messaging.TokenManager;

import app.patient.api.BackupsApi;
import app.patient.api.ClinicApi;
import app.patient.api.FavoriteClinic2;
import app.patient.api.FcmConnection;
import app.patient.api.ResetPassword;
import app.patient.api.AccountsApi;
import app.patient.api.UserConfirm;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.ClinicRepository;

import app.preferences.Preferences;

public abstract class ReportResolver implements Factory {
    public static ClinicRepository provideClinicRepository(AppModule module, ClinicApi clinicApi, AccountsApi usersApi, UserConfirm usersConfirmApi, BackupsApi backupsApi, FavoriteClinic2 favoriteClinicApi, ResetPassword resetPasswordService, ClinicDatabase clinicDao, Preferences preferences, FirebaseManager loggingFacility, TokenManager tokenManager, FcmConnection fcmService, DataStorePreferences activityPreferences) {
        // The DataStorePreferences arrives as activityPreferences and stays last; all twelve
        // arguments are forwarded in the order received, and the result is returned after
        // Preconditions.checkNotNull and a cast.
        return (ClinicRepository) Preconditions.checkNotNull(module.provideClinicRepository(clinicApi, usersApi, usersConfirmApi, backupsApi, favoriteClinicApi, resetPasswordService, clinicDao, preferences, loggingFacility, tokenManager, fcmService, activityPreferences));
    }
}
