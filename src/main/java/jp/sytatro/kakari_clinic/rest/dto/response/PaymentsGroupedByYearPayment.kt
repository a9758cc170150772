/*
 * Serializable payment entry whose id, date, clinic name and total amount are all plain strings.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsGroupedByYearPayment(
    val id: String,
    val paymentDate: String,
    val clinicName: String,
    val totalAmount: String,
)
