/*
 * Resolves a StripeSetupIntentApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.StripeSetupIntentApi;

public abstract class StripeSetupIntentApiAccessor implements BindingFactory {
    public static StripeSetupIntentApi resolve(ComponentFactory componentFactory) {
        return (StripeSetupIntentApi) ProvisionChecks.requireProvided(componentFactory.createStripeSetupIntentApi());
    }
}
