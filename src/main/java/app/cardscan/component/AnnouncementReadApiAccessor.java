/*
 * Resolves an AnnouncementReadApi by calling createAnnouncementReadApi, passing the new object to
 * ProvisionChecks.requireProvided and casting what comes back to AnnouncementReadApi.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AnnouncementReadApi;

public abstract class AnnouncementReadApiAccessor implements BindingFactory {
    public static AnnouncementReadApi resolve(ComponentFactory componentFactory) {
        return (AnnouncementReadApi) ProvisionChecks.requireProvided(componentFactory.createAnnouncementReadApi());
    }
}
