/*
 * Resolves a ReservationCancelApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReservationCancelApi;

public abstract class ReservationCancelApiAccessor implements BindingFactory {
    public static ReservationCancelApi resolve(ComponentFactory componentFactory) {
        return (ReservationCancelApi) ProvisionChecks.requireProvided(componentFactory.createReservationCancelApi());
    }
}
