/*
 * Resolves a FetchPayment: gets a new one from ComponentFactory, passes it to
 * ProvisionChecks.requireProvided and casts the result back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.FetchPayment;

public abstract class FetchPaymentAccessor implements BindingFactory {
    public static FetchPayment resolve(ComponentFactory componentFactory) {
        return (FetchPayment) ProvisionChecks.requireProvided(componentFactory.createFetchPayment());
    }
}
