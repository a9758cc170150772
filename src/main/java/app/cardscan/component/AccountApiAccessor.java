/*
 * Resolves an AccountApi: ComponentFactory.createAccountApi makes it,
 * ProvisionChecks.requireProvided receives it, and the result is cast back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AccountApi;

public abstract class AccountApiAccessor implements BindingFactory {
    public static AccountApi resolve(ComponentFactory componentFactory) {
        return (AccountApi) ProvisionChecks.requireProvided(componentFactory.createAccountApi());
    }
}
