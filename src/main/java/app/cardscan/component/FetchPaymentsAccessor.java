/*
 * Resolves a FetchPayments: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FetchPayments;

public abstract class FetchPaymentsAccessor implements BindingFactory {
    public static FetchPayments resolve(ComponentFactory componentFactory) {
        return (FetchPayments) ProvisionChecks.requireProvided(componentFactory.createFetchPayments());
    }
}
