/*
 * Resolves a ReservationHistoryApi by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReservationHistoryApi;

public abstract class ReservationHistoryApiAccessor implements BindingFactory {
    public static ReservationHistoryApi resolve(ComponentFactory componentFactory) {
        return (ReservationHistoryApi) ProvisionChecks.requireProvided(componentFactory.createReservationHistoryApi());
    }
}
