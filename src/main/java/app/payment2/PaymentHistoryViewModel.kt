/*
 * Loads the payment history once and exposes it as rows of payment view models grouped by year.
 * Each PaymentGroupViewModel receives this class as its PaymentGroupActions, so openPaymentDetail
 * calls come back here and go out as single-shot selections.
 */
package app.payment2

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ui.BaseViewModel
import app.clinic.ui.PaymentGroupViewModel.PaymentGroupActions
import app.clinic.ui.PaymentGroupViewModel
import app.repository.PaymentRepository
import data.SingleLiveEvent

/**
 * View Model for the payment history
 */
class PaymentHistoryViewModel(
    private val paymentModel: PaymentRepository
) : BaseViewModel(), PaymentGroupActions {

    val paymentItems: LiveData<List<Pair<String, List<PaymentGroupViewModel>>>>
    private val paymentSelectSource = SingleLiveEvent<String>()
    val paymentSelections: LiveData<String>

    override fun openPaymentDetail(paymentId: String) {
        paymentSelectSource.postValue(paymentId)
    }

    init {
        // The liveData builder runs the fetch when paymentItems gains an active observer and emits
        // one list of year-and-groups pairs in the order the response gives them.
        paymentItems = liveData(coroutineContext) {
            val payments = paymentModel.fetchPayments().paymentsGroupedByYear.map {
                Pair(
                    it.paymentYear,
                    it.payments.map {
                        PaymentGroupViewModel(this@PaymentHistoryViewModel, it)
                    }
                )
            }
            emit(payments)
        }
        paymentSelections = paymentSelectSource
    }
}
