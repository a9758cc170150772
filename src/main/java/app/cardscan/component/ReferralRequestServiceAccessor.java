/*
 * Resolves a ReferralRequestService by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReferralRequestService;

public abstract class ReferralRequestServiceAccessor implements BindingFactory {
    public static ReferralRequestService resolve(ComponentFactory componentFactory) {
        return (ReferralRequestService) ProvisionChecks.requireProvided(componentFactory.createReferralRequestService());
    }
}
