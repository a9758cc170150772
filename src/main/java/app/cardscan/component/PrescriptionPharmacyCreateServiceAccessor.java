/*
 * Resolves a PrescriptionPharmacyCreateService: asks the given factory for a fresh instance, hands
 * it to ProvisionChecks.requireProvided and casts the returned value back; every call yields a
 * separate object.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PrescriptionPharmacyCreateService;

public abstract class PrescriptionPharmacyCreateServiceAccessor implements BindingFactory {
    public static PrescriptionPharmacyCreateService resolve(ComponentFactory componentFactory) {
        return (PrescriptionPharmacyCreateService) ProvisionChecks.requireProvided(componentFactory.createPrescriptionPharmacyCreateService());
    }
}
