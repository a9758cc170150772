/*
 * Resolves a TokenRefreshApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.TokenRefreshApi;

public abstract class TokenRefreshApiAccessor implements BindingFactory {
    public static TokenRefreshApi resolve(ComponentFactory componentFactory) {
        return (TokenRefreshApi) ProvisionChecks.requireProvided(componentFactory.createTokenRefreshApi());
    }
}
