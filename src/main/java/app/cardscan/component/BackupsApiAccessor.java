/*
 * Resolves a BackupsApi from ComponentFactory.createBackupsApi, routes it through
 * ProvisionChecks.requireProvided and casts the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.BackupsApi;

public abstract class BackupsApiAccessor implements BindingFactory {
    public static BackupsApi resolve(ComponentFactory componentFactory) {
        return (BackupsApi) ProvisionChecks.requireProvided(componentFactory.createBackupsApi());
    }
}
