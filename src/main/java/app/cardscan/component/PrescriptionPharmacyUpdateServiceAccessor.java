/*
 * Resolves a PrescriptionPharmacyUpdateService: asks the given factory for a fresh instance, hands
 * it to ProvisionChecks.requireProvided and casts the returned value back; every call yields a
 * separate object.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PrescriptionPharmacyUpdateService;

public abstract class PrescriptionPharmacyUpdateServiceAccessor implements BindingFactory {
    public static PrescriptionPharmacyUpdateService resolve(ComponentFactory componentFactory) {
        return (PrescriptionPharmacyUpdateService) ProvisionChecks.requireProvided(componentFactory.createPrescriptionPharmacyUpdateService());
    }
}
