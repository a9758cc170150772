/*
 * Resolves a ResetPassword: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ResetPassword;

public abstract class ResetPasswordAccessor implements BindingFactory {
    public static ResetPassword resolve(ComponentFactory componentFactory) {
        return (ResetPassword) ProvisionChecks.requireProvided(componentFactory.createResetPassword());
    }
}
