/*
 * Resolves a ConsultationCategoriesApi: asks the factory for a fresh instance, hands it to
 * ProvisionChecks.requireProvided and casts the returned value back to its type.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.ConsultationCategoriesApi;

public abstract class ConsultationCategoriesApiAccessor implements BindingFactory {
    public static ConsultationCategoriesApi resolve(ComponentFactory componentFactory) {
        return (ConsultationCategoriesApi) ProvisionChecks.requireProvided(componentFactory.createConsultationCategoriesApi());
    }
}
