/*
 * Obtains a PaymentReceiptRepository from the given AppModule's
 * provideUserPaymentReceiptFilesRepository using the PaymentReceiptFilesApi, and returns the
 * result after Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.patient.api.PaymentReceiptFilesApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.PaymentReceiptRepository;

public abstract class PaymentReceiptResolver implements Factory {
    public static PaymentReceiptRepository provideUserPaymentReceiptFilesRepository(AppModule module, PaymentReceiptFilesApi paymentReceiptFilesService) {
        return (PaymentReceiptRepository) Preconditions.checkNotNull(module.provideUserPaymentReceiptFilesRepository(paymentReceiptFilesService));
    }
}
