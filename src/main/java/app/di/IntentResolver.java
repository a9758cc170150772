/*
 * Obtains an AuthRepository2 from the given AppModule's provideAuthRepository by combining the
 * password-login API, the one-time-pass-code verify and resend APIs, TopApi, the clinic database,
 * Preferences and a FirebaseManager.
 */
package app.di;

import app.cache.repository.ClinicDatabase;

import app.patient.api.OneTimePassCodeResendApi;
import app.patient.api.OneTimePassCodeVerifyApi;
import app.patient.api.PasswordLoginApi;
import app.patient.api.TopApi;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.AuthRepository2;

import app.preferences.Preferences;

public abstract class IntentResolver implements Factory {
    public static AuthRepository2 provideAuthRepository(AppModule module, PasswordLoginApi passwordLoginApi, OneTimePassCodeVerifyApi oneTimePassCodeVerify, OneTimePassCodeResendApi oneTimePassCodeResend, TopApi topApi, ClinicDatabase clinicDao, Preferences preferences, FirebaseManager loggingFacility) {
        // The FirebaseManager arrives as loggingFacility; all seven arguments are forwarded in the
        // order received before Preconditions.checkNotNull.
        return (AuthRepository2) Preconditions.checkNotNull(module.provideAuthRepository(passwordLoginApi, oneTimePassCodeVerify, oneTimePassCodeResend, topApi, clinicDao, preferences, loggingFacility));
    }
}
