/*
 * Resolves an AccountsApi from ComponentFactory.createAccountsApi, routes it through
 * ProvisionChecks.requireProvided and casts the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AccountsApi;

public abstract class AccountsApiAccessor implements BindingFactory {
    public static AccountsApi resolve(ComponentFactory componentFactory) {
        return (AccountsApi) ProvisionChecks.requireProvided(componentFactory.createAccountsApi());
    }
}
