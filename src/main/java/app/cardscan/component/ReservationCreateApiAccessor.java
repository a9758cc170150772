/*
 * Resolves a ReservationCreateApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReservationCreateApi;

public abstract class ReservationCreateApiAccessor implements BindingFactory {
    public static ReservationCreateApi resolve(ComponentFactory componentFactory) {
        return (ReservationCreateApi) ProvisionChecks.requireProvided(componentFactory.createReservationCreateApi());
    }
}
