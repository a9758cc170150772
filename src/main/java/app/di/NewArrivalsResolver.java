/*
 * Obtains a NewArrivalsRepository from the given AppModule using the FetchNewArrivals service, and
 * returns the module's result after Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.patient.api.FetchNewArrivals;

import inject.Factory;
import inject.Preconditions;

import app.repository.NewArrivalsRepository;

public abstract class NewArrivalsResolver implements Factory {
    public static NewArrivalsRepository provideNewArrivalsRepository(AppModule module, FetchNewArrivals fetchNewArrivals) {
        return (NewArrivalsRepository) Preconditions.checkNotNull(module.provideNewArrivalsRepository(fetchNewArrivals));
    }
}
