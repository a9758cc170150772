/*
 * Obtains a PaymentRepository from the given AppModule using the FetchPayment and FetchPayments
 * services and the PaymentReceiptFilesApi, forwarded in that order and returned after
 * Preconditions.checkNotNull and a cast.
 */
package app.di;

import app.patient.api.FetchPayment;
import app.patient.api.FetchPayments;
import app.patient.api.PaymentReceiptFilesApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.PaymentRepository;

public abstract class SubscriptionResolver implements Factory {
    public static PaymentRepository providePaymentRepository(AppModule module, FetchPayment fetchPaymentService, FetchPayments fetchPaymentsService, PaymentReceiptFilesApi paymentReceiptFilesService) {
        return (PaymentRepository) Preconditions.checkNotNull(module.providePaymentRepository(fetchPaymentService, fetchPaymentsService, paymentReceiptFilesService));
    }
}
