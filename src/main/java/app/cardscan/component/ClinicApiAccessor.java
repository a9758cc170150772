/*
 * Resolves a ClinicApi from ComponentFactory.createClinicApi, routes it through
 * ProvisionChecks.requireProvided and casts the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ClinicApi;

public abstract class ClinicApiAccessor implements BindingFactory {
    public static ClinicApi resolve(ComponentFactory componentFactory) {
        return (ClinicApi) ProvisionChecks.requireProvided(componentFactory.createClinicApi());
    }
}
