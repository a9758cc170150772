/*
 * Resolves a FetchNewArrivals: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FetchNewArrivals;

public abstract class FetchNewArrivalsAccessor implements BindingFactory {
    public static FetchNewArrivals resolve(ComponentFactory componentFactory) {
        return (FetchNewArrivals) ProvisionChecks.requireProvided(componentFactory.createFetchNewArrivals());
    }
}
