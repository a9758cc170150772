/*
 * Resolves a HealthInsuranceCardUploadApi: asks the given factory for a fresh instance, hands it
 * to ProvisionChecks.requireProvided and casts the returned value back to its type.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.HealthInsuranceCardUploadApi;

public abstract class HealthInsuranceCardUploadApiAccessor implements BindingFactory {
    public static HealthInsuranceCardUploadApi resolve(ComponentFactory componentFactory) {
        return (HealthInsuranceCardUploadApi) ProvisionChecks.requireProvided(componentFactory.createHealthInsuranceCardUploadApi());
    }
}
