/*
 * Resolves a HealthInsuranceCardApi by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.HealthInsuranceCardApi;

public abstract class HealthInsuranceCardApiAccessor implements BindingFactory {
    public static HealthInsuranceCardApi resolve(ComponentFactory componentFactory) {
        return (HealthInsuranceCardApi) ProvisionChecks.requireProvided(componentFactory.createHealthInsuranceCardApi());
    }
}
