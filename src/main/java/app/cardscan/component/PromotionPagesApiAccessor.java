/*
 * Resolves a PromotionPagesApi: a fresh instance from the factory goes through
 * ProvisionChecks.requireProvided and is cast back; a null factory throws NullPointerException.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PromotionPagesApi;

public abstract class PromotionPagesApiAccessor implements BindingFactory {
    public static PromotionPagesApi resolve(ComponentFactory componentFactory) {
        return (PromotionPagesApi) ProvisionChecks.requireProvided(componentFactory.createPromotionPagesApi());
    }
}
