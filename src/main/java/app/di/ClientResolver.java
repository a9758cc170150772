package app.di;

import app.messaging.TokenManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClientResolver implements Factory {
    /**
     * Needs nothing besides the module, and each call asks it again.
     */
    public static TokenManager provideTokenManager(AppModule module) {
        return (TokenManager) Preconditions.checkNotNull(module.provideFcmManager());
    }
}
