/*
 * Resolves an AdminAnnouncementsApi: asks the factory for a fresh instance, hands it to
 * ProvisionChecks.requireProvided and casts the returned value back to AdminAnnouncementsApi.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AdminAnnouncementsApi;

public abstract class AdminAnnouncementsApiAccessor implements BindingFactory {
    public static AdminAnnouncementsApi resolve(ComponentFactory componentFactory) {
        return (AdminAnnouncementsApi) ProvisionChecks.requireProvided(componentFactory.createAdminAnnouncementsApi());
    }
}
