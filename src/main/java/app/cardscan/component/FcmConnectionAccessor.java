/*
 * Resolves an FcmConnection: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FcmConnection;

public abstract class FcmConnectionAccessor implements BindingFactory {
    public static FcmConnection resolve(ComponentFactory componentFactory) {
        return (FcmConnection) ProvisionChecks.requireProvided(componentFactory.createFcmConnection());
    }
}
