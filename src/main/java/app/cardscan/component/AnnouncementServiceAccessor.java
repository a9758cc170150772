/*
 * Resolves an AnnouncementService: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AnnouncementService;

public abstract class AnnouncementServiceAccessor implements BindingFactory {
    public static AnnouncementService resolve(ComponentFactory componentFactory) {
        return (AnnouncementService) ProvisionChecks.requireProvided(componentFactory.createAnnouncementService());
    }
}
