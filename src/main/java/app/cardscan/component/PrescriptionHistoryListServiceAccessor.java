/*
 * Resolves a PrescriptionHistoryListService: asks the given factory for a fresh instance, hands it
 * to ProvisionChecks.requireProvided and casts the returned value back; every call yields a
 * separate object.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PrescriptionHistoryListService;

public abstract class PrescriptionHistoryListServiceAccessor implements BindingFactory {
    public static PrescriptionHistoryListService resolve(ComponentFactory componentFactory) {
        return (PrescriptionHistoryListService) ProvisionChecks.requireProvided(componentFactory.createPrescriptionHistoryListService());
    }
}
