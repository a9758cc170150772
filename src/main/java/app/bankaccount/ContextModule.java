/*
 * Turns the Application into a Context through NavigationModule, and throws if the result is null.
 */
package app.bankaccount;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

public abstract class ContextModule implements dagger.internal.Factory {

    public static Context provideContext(Application application) {
        return (Context) Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideContext(application));
    }
}
