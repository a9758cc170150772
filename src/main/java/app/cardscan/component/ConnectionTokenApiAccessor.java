package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.KakariConnectionTokenApi;

public abstract class ConnectionTokenApiAccessor implements BindingFactory {
    /**
     * Each call constructs a new KakariConnectionTokenApi, so callers never share one instance.
     */
    public static KakariConnectionTokenApi resolve(ComponentFactory componentFactory) {
        return (KakariConnectionTokenApi) ProvisionChecks.requireProvided(componentFactory.createConnectionTokenApi());
    }
}
