/*
 * Serializable receipt file reference for a payment, holding an id and name.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentReceiptFiles(
    val id: String,
    val name: String,
)
