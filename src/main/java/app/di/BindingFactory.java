package app.di;

import dagger.internal.Factory;

/**
 * A provider of one binding (Dagger's {@link Factory}); the accessors in app.cardscan.component
 * are its static form.
 */
public interface BindingFactory<T> extends Factory<T> {
}
