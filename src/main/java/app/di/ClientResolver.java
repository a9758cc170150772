/*
 * Obtains a TokenManager from the given AppModule, which takes no further inputs, and returns it
 * after Preconditions.checkNotNull.
 */
package app.di;

import app.messaging.TokenManager;

import inject.Factory;
import inject.Preconditions;

public abstract class ClientResolver implements Factory {
    public static TokenManager provideTokenManager(AppModule module) {
        return (TokenManager) Preconditions.checkNotNull(module.provideTokenManager());
    }
}
