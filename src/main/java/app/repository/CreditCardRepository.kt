/*
 * Wraps four credit-card API calls: creating a setup intent, registering a card from a token,
 * reporting a failure and deleting the card. Each call runs inside runExclusive from
 * ExclusiveRunner, and its result is returned to the caller. The class keeps no state of its own.
 */
package app.repository

import app.patient.api.CreditCardApi
import app.patient.api.CreditCardDelete
import app.patient.api.CreditCardFailure
import app.patient.api.StripeSetupIntentApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.CreditCardParam

class CreditCardRepository(
    private val stripeSetupIntentApi: StripeSetupIntentApi,
    private val creditCardApi: CreditCardApi,
    private val creditCardFailureApi: CreditCardFailure,
    private val creditCardDeleteApi: CreditCardDelete,
) : ExclusiveRunner() {
    suspend fun deleteCreditCard() = runExclusive {
        creditCardDeleteApi.deleteCreditCard()
    }

    suspend fun createSetupIntent() = runExclusive {
        stripeSetupIntentApi.createStripeSetupIntent()
    }

    /**
     * The token is wrapped in a CreditCardParam with no checks here.
     */
    suspend fun registerCreditCard(token: String) = runExclusive {
        creditCardApi.registerCreditCard(CreditCardParam(token))
    }

    suspend fun reportCreditCardFailure() = runExclusive {
        creditCardFailureApi.reportCreditCardFailure()
    }

    companion object
}
