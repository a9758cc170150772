/*
 * A static forwarder to Dagger's internal Preconditions; its private constructor keeps it from
 * being instantiated.
 */
package inject;

/** The name the app.di resolvers use for Dagger's {@link dagger.internal.Preconditions}. */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return dagger.internal.Preconditions.checkNotNull(reference);
    }
}
