package app.di;

import app.patient.api.TokenRefreshApi;

import inject.Factory;
import inject.Preconditions;

import model.AccessTokenRepository;

import storage.Preferences;

public abstract class ConfigResolver implements Factory {
    /**
     * The token refresh API and stored preferences go to the module unchanged, in the order
     * received.
     */
    public static AccessTokenRepository provideAccessTokenRepository(AppModule module, TokenRefreshApi tokenRefreshApi, Preferences preferences) {
        return (AccessTokenRepository) Preconditions.checkNotNull(module.provideAccessTokenRepository(tokenRefreshApi, preferences));
    }
}
