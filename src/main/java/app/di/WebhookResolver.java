/*
 * Obtains a LogoutHandler from the given AppModule, built from the EntireDatabase, Preferences,
 * DataStorePreferences, FirebaseManager and TokenManager it receives.
 */
package app.di;

import app.cache.repository.EntireDatabase;

import app.flow.DataStorePreferences;

import app.messaging.TokenManager;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

import app.repository.LogoutHandler;

import app.preferences.Preferences;

public abstract class WebhookResolver implements Factory {
    public static LogoutHandler provideLogoutHandler(AppModule module, EntireDatabase entireDatabase, Preferences preferences, DataStorePreferences activityPreferences, FirebaseManager loggingFacility, TokenManager tokenManager) {
        // The five arguments are forwarded in the order received, and the result passes through
        // Preconditions.checkNotNull before the cast.
        return (LogoutHandler) Preconditions.checkNotNull(module.provideLogoutHandler(entireDatabase, preferences, activityPreferences, loggingFacility, tokenManager));
    }
}
