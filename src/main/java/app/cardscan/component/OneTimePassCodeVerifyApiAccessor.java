/*
 * Resolves a OneTimePassCodeVerifyApi by getting a new one from the given ComponentFactory,
 * passing it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.OneTimePassCodeVerifyApi;

public abstract class OneTimePassCodeVerifyApiAccessor implements BindingFactory {
    public static OneTimePassCodeVerifyApi resolve(ComponentFactory componentFactory) {
        return (OneTimePassCodeVerifyApi) ProvisionChecks.requireProvided(componentFactory.createOneTimePassCodeVerifyApi());
    }
}
