/*
 * Resolves a ReservationEnabledSettingApi: asks the given factory for a fresh instance, hands it
 * to ProvisionChecks.requireProvided and casts the returned value back to its type.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ReservationEnabledSettingApi;

public abstract class ReservationEnabledSettingApiAccessor implements BindingFactory {
    public static ReservationEnabledSettingApi resolve(ComponentFactory componentFactory) {
        return (ReservationEnabledSettingApi) ProvisionChecks.requireProvided(componentFactory.createReservationEnabledSettingApi());
    }
}
