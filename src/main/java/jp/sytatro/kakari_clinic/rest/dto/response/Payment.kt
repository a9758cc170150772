/*
 * Serializable payment response: date, clinic, reservation id, plus nested lists of line items and
 * receipt files.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class Payment(
    val paymentDate: String,
    val clinicName: String,
    val reservationId: String,
    val paymentDetails: List<PaymentDetail>,
    val paymentReceiptFiles: List<PaymentReceiptFiles>,
)
