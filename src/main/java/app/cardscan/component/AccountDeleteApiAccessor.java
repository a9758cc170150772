/*
 * Resolves an AccountDeleteApi: gets a new one from the factory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AccountDeleteApi;

public abstract class AccountDeleteApiAccessor implements BindingFactory {
    public static AccountDeleteApi resolve(ComponentFactory componentFactory) {
        return (AccountDeleteApi) ProvisionChecks.requireProvided(componentFactory.createAccountDeleteApi());
    }
}
