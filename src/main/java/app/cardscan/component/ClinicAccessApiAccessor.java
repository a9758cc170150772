/*
 * Resolves a ClinicAccessApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ClinicAccessApi;

public abstract class ClinicAccessApiAccessor implements BindingFactory {
    public static ClinicAccessApi resolve(ComponentFactory componentFactory) {
        return (ClinicAccessApi) ProvisionChecks.requireProvided(componentFactory.createClinicAccessApi());
    }
}
