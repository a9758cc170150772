/*
 * Resolves a PaymentReceiptFilesApi by getting a new one from the given ComponentFactory, passing
 * it through ProvisionChecks.requireProvided and casting the returned value back.
 */
package app.cardscan.component;

import app.di.BindingFactory;
import app.di.ProvisionChecks;
import app.patient.api.PaymentReceiptFilesApi;

public abstract class PaymentReceiptFilesApiAccessor implements BindingFactory {
    public static PaymentReceiptFilesApi resolve(ComponentFactory componentFactory) {
        return (PaymentReceiptFilesApi) ProvisionChecks.requireProvided(componentFactory.createPaymentReceiptFilesApi());
    }
}
