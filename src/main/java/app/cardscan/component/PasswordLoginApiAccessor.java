/*
 * Resolves a PasswordLoginApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PasswordLoginApi;

public abstract class PasswordLoginApiAccessor implements BindingFactory {
    public static PasswordLoginApi resolve(ComponentFactory componentFactory) {
        return (PasswordLoginApi) ProvisionChecks.requireProvided(componentFactory.createPasswordLoginApi());
    }
}
