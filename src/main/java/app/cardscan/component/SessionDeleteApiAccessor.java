/*
 * Resolves a SessionDeleteApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.SessionDeleteApi;

public abstract class SessionDeleteApiAccessor implements BindingFactory {
    public static SessionDeleteApi resolve(ComponentFactory componentFactory) {
        return (SessionDeleteApi) ProvisionChecks.requireProvided(componentFactory.createSessionDeleteApi());
    }
}
