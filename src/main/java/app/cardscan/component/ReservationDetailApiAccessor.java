/*
 * Resolves a ReservationDetailApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReservationDetailApi;

public abstract class ReservationDetailApiAccessor implements BindingFactory {
    public static ReservationDetailApi resolve(ComponentFactory componentFactory) {
        return (ReservationDetailApi) ProvisionChecks.requireProvided(componentFactory.createReservationDetailApi());
    }
}
