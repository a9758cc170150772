/*
 * Resolves a UserConfirm from ComponentFactory.createUserConfirm, routes it through
 * ProvisionChecks.requireProvided and casts the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.UserConfirm;

public abstract class UserConfirmAccessor implements BindingFactory {
    public static UserConfirm resolve(ComponentFactory componentFactory) {
        return (UserConfirm) ProvisionChecks.requireProvided(componentFactory.createUserConfirm());
    }
}
