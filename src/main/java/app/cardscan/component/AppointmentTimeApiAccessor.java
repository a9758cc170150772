/*
 * Resolves an AppointmentTimeApi: the factory builds a new one, ProvisionChecks.requireProvided
 * receives it, and the returned value is cast back to AppointmentTimeApi.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AppointmentTimeApi;

public abstract class AppointmentTimeApiAccessor implements BindingFactory {
    public static AppointmentTimeApi resolve(ComponentFactory componentFactory) {
        return (AppointmentTimeApi) ProvisionChecks.requireProvided(componentFactory.createAppointmentTimeApi());
    }
}
