/*
 * Obtains the FirebaseManager from the given AppModule's provideLoggingFacility, with no other
 * inputs, after Preconditions.checkNotNull.
 */
package app.di;

import inject.Factory;
import inject.Preconditions;

import app.firebase.FirebaseManager;

public abstract class LoggerResolver implements Factory {
    public static FirebaseManager provideLoggingFacility(AppModule module) {
        return (FirebaseManager) Preconditions.checkNotNull(module.provideLoggingFacility());
    }
}
