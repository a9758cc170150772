/*
 * Resolves a PrescriptionCreateService by getting a new one from the given ComponentFactory,
 * passing it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PrescriptionCreateService;

public abstract class PrescriptionCreateServiceAccessor implements BindingFactory {
    public static PrescriptionCreateService resolve(ComponentFactory componentFactory) {
        return (PrescriptionCreateService) ProvisionChecks.requireProvided(componentFactory.createPrescriptionCreateService());
    }
}
