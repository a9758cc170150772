/*
 * Resolves a PharmacySearchApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PharmacySearchApi;

public abstract class PharmacySearchApiAccessor implements BindingFactory {
    public static PharmacySearchApi resolve(ComponentFactory componentFactory) {
        return (PharmacySearchApi) ProvisionChecks.requireProvided(componentFactory.createPharmacySearchApi());
    }
}
