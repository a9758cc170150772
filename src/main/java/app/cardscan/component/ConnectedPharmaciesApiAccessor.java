/*
 * Resolves a ConnectedPharmaciesApi by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ConnectedPharmaciesApi;

public abstract class ConnectedPharmaciesApiAccessor implements BindingFactory {
    public static ConnectedPharmaciesApi resolve(ComponentFactory componentFactory) {
        return (ConnectedPharmaciesApi) ProvisionChecks.requireProvided(componentFactory.createConnectedPharmaciesApi());
    }
}
