/*
 * Obtains an AuthRepository through the module method named provideAccessTokenRepository, from a
 * TokenRefreshApi and Preferences, and returns the result after Preconditions.checkNotNull and a
 * cast.
 */
package app.di;

import app.patient.api.TokenRefreshApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.AuthRepository;

import app.preferences.Preferences;

public abstract class ConfigResolver implements Factory {
    public static AuthRepository provideAccessTokenRepository(AppModule module, TokenRefreshApi tokenRefreshApi, Preferences preferences) {
        return (AuthRepository) Preconditions.checkNotNull(module.provideAccessTokenRepository(tokenRefreshApi, preferences));
    }
}
