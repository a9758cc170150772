package inject;

/** The name the app.di resolvers use for Dagger's {@link dagger.internal.Factory}. */
public interface Factory<T> extends dagger.internal.Factory<T> {
}
