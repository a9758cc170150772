/*
 * Resolves a FetchPharmacyMessageDetail: asks the given factory for a fresh instance, hands it to
 * ProvisionChecks.requireProvided and casts the returned value back to its type.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FetchPharmacyMessageDetail;

public abstract class FetchPharmacyMessageDetailAccessor implements BindingFactory {
    public static FetchPharmacyMessageDetail resolve(ComponentFactory componentFactory) {
        return (FetchPharmacyMessageDetail) ProvisionChecks.requireProvided(componentFactory.createFetchPharmacyMessageDetail());
    }
}
