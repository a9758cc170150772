/*
 * Resolves a ConnectionTokenApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ConnectionTokenApi;

public abstract class ConnectionTokenApiAccessor implements BindingFactory {
    public static ConnectionTokenApi resolve(ComponentFactory componentFactory) {
        return (ConnectionTokenApi) ProvisionChecks.requireProvided(componentFactory.createConnectionTokenApi());
    }
}
