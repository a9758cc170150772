/*
 * Resolves a PrescriptionHistoryDetailService: asks the given factory for a fresh instance, hands
 * it to ProvisionChecks.requireProvided and casts the returned value back; every call yields a
 * separate object.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PrescriptionHistoryDetailService;

public abstract class PrescriptionHistoryDetailServiceAccessor implements BindingFactory {
    public static PrescriptionHistoryDetailService resolve(ComponentFactory componentFactory) {
        return (PrescriptionHistoryDetailService) ProvisionChecks.requireProvided(componentFactory.createPrescriptionHistoryDetailService());
    }
}
