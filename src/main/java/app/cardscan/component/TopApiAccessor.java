/*
 * Hands out a fresh TopApi from ComponentFactory.createTopApi after
 * ProvisionChecks.requireProvided, casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.TopApi;

public abstract class TopApiAccessor implements BindingFactory {
    public static TopApi resolve(ComponentFactory componentFactory) {
        return (TopApi) ProvisionChecks.requireProvided(componentFactory.createTopApi());
    }
}
