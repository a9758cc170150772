/*
 * Serializable group pairing a year, kept as a string, with its payments.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsGroupedByYear(
    val paymentYear: String,
    val payments: List<PaymentsGroupedByYearPayment>
)
