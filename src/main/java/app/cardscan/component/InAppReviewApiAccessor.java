/*
 * Resolves an InAppReviewApi: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.InAppReviewApi;

public abstract class InAppReviewApiAccessor implements BindingFactory {
    public static InAppReviewApi resolve(ComponentFactory componentFactory) {
        return (InAppReviewApi) ProvisionChecks.requireProvided(componentFactory.createInAppReviewApi());
    }
}
