/*
 * Serializable payment line item; its amount is carried as a String.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class PaymentDetail(
    val name: String,
    val amount: String,
)
