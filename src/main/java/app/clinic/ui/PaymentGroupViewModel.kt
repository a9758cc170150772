/*
 * Row for one payment in a year-grouped list; opening it passes the payment's id to the delegate
 * so its details can be shown.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.response.PaymentsGroupedByYearPayment

/**
 * 決済グループViewModel
 */
class PaymentGroupViewModel(
    private val delegate: PaymentGroupActions,
    val payment: PaymentsGroupedByYearPayment
) {

    interface PaymentGroupActions {
        fun openPaymentDetail(id: String)
    }

    fun openPaymentDetail() {
        delegate.openPaymentDetail(payment.id)
    }
}
