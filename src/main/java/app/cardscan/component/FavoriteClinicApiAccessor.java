/*
 * Resolves a FavoriteClinicApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FavoriteClinicApi;

public abstract class FavoriteClinicApiAccessor implements BindingFactory {
    public static FavoriteClinicApi resolve(ComponentFactory componentFactory) {
        return (FavoriteClinicApi) ProvisionChecks.requireProvided(componentFactory.createFavoriteClinicApi());
    }
}
