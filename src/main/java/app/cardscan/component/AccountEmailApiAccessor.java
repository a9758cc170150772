/*
 * Resolves an AccountEmailApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AccountEmailApi;

public abstract class AccountEmailApiAccessor implements BindingFactory {
    public static AccountEmailApi resolve(ComponentFactory componentFactory) {
        return (AccountEmailApi) ProvisionChecks.requireProvided(componentFactory.createAccountEmailApi());
    }
}
