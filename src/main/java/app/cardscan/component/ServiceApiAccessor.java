/*
 * Resolves a ServiceApi from ComponentFactory.createServiceApi, routes it through
 * ProvisionChecks.requireProvided and casts the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ServiceApi;

public abstract class ServiceApiAccessor implements BindingFactory {
    public static ServiceApi resolve(ComponentFactory componentFactory) {
        return (ServiceApi) ProvisionChecks.requireProvided(componentFactory.createServiceApi());
    }
}
