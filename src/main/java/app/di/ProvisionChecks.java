/*
 * Holds static helpers only, hence the private constructor; requireProvided returns its argument
 * unchanged once Dagger's null check passes.
 */
package app.di;

import dagger.internal.Preconditions;

/**
 * Checks on provided values (Dagger's {@link Preconditions}).
 */
public final class ProvisionChecks {
    private ProvisionChecks() {
    }

    /** Returns the value a provision method gave; null is a provider error and throws. */
    public static <T> T requireProvided(T instance) {
        return Preconditions.checkNotNullFromProvides(instance);
    }
}
