/*
 * Resolves a CandidatePharmacyService by getting a new one from the given ComponentFactory,
 * passing it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.CandidatePharmacyService;

public abstract class CandidatePharmacyServiceAccessor implements BindingFactory {
    public static CandidatePharmacyService resolve(ComponentFactory componentFactory) {
        return (CandidatePharmacyService) ProvisionChecks.requireProvided(componentFactory.createCandidatePharmacyService());
    }
}
