/*
 * Resolves a ClinicAnnouncementsApi: asks the factory for a fresh instance, hands it to
 * ProvisionChecks.requireProvided and casts the returned value back to ClinicAnnouncementsApi.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ClinicAnnouncementsApi;

public abstract class ClinicAnnouncementsApiAccessor implements BindingFactory {
    public static ClinicAnnouncementsApi resolve(ComponentFactory componentFactory) {
        return (ClinicAnnouncementsApi) ProvisionChecks.requireProvided(componentFactory.createClinicAnnouncementsApi());
    }
}
