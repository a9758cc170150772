/*
 * Resolves an AcceptPharmacyService by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AcceptPharmacyService;

public abstract class AcceptPharmacyServiceAccessor implements BindingFactory {
    public static AcceptPharmacyService resolve(ComponentFactory componentFactory) {
        return (AcceptPharmacyService) ProvisionChecks.requireProvided(componentFactory.createAcceptPharmacyService());
    }
}
