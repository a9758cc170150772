/*
 * Resolves a ChangePassword: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ChangePassword;

public abstract class ChangePasswordAccessor implements BindingFactory {
    public static ChangePassword resolve(ComponentFactory componentFactory) {
        return (ChangePassword) ProvisionChecks.requireProvided(componentFactory.createChangePassword());
    }
}
