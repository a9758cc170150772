/*
 * Resolves a OneTimePassCodeResendApi by getting a new one from the given ComponentFactory,
 * passing it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.OneTimePassCodeResendApi;

public abstract class OneTimePassCodeResendApiAccessor implements BindingFactory {
    public static OneTimePassCodeResendApi resolve(ComponentFactory componentFactory) {
        return (OneTimePassCodeResendApi) ProvisionChecks.requireProvided(componentFactory.createOneTimePassCodeResendApi());
    }
}
