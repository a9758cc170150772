/*
 * Resolves an AppointmentDateApi: the factory builds a new one, ProvisionChecks.requireProvided
 * receives it, and the returned value is cast back to AppointmentDateApi.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.AppointmentDateApi;

public abstract class AppointmentDateApiAccessor implements BindingFactory {
    public static AppointmentDateApi resolve(ComponentFactory componentFactory) {
        return (AppointmentDateApi) ProvisionChecks.requireProvided(componentFactory.createAppointmentDateApi());
    }
}
