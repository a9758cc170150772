/*
 * Obtains a CreditCardRepository from the given AppModule by combining a StripeSetupIntentApi with
 * the CreditCard2, CreditCardFailure and CreditCardDelete services.
 */
package app.di;

import app.patient.api.CreditCard2;
import app.patient.api.CreditCardDelete;
import app.patient.api.CreditCardFailure;
import app.patient.api.StripeSetupIntentApi;

import inject.Factory;
import inject.Preconditions;

import app.repository.CreditCardRepository;

public abstract class RefundResolver implements Factory {
    public static CreditCardRepository provideCreditCardRepository(AppModule module, StripeSetupIntentApi stripeSetupIntentApi, CreditCard2 creditCardApi, CreditCardFailure creditCardFailureApi, CreditCardDelete creditCardDeleteApi) {
        // The four arguments are forwarded in the order received, and the result passes through
        // Preconditions.checkNotNull before the cast.
        return (CreditCardRepository) Preconditions.checkNotNull(module.provideCreditCardRepository(stripeSetupIntentApi, creditCardApi, creditCardFailureApi, creditCardDeleteApi));
    }
}
