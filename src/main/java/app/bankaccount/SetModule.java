/*
 * Provides the Set returned by NavigationModule's provideEmptyKeys, throwing if it is null.
 */
package app.bankaccount;

import dagger.internal.Preconditions;

import java.util.Set;

public abstract class SetModule implements dagger.internal.Factory {

    public static Set provideSet() {
        return (Set) Preconditions.checkNotNullFromProvides(NavigationModule.INSTANCE.provideEmptyKeys());
    }
}
