/*
 * Resolves a FetchPharmacyMessages by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FetchPharmacyMessages;

public abstract class FetchPharmacyMessagesAccessor implements BindingFactory {
    public static FetchPharmacyMessages resolve(ComponentFactory componentFactory) {
        return (FetchPharmacyMessages) ProvisionChecks.requireProvided(componentFactory.createFetchPharmacyMessages());
    }
}
