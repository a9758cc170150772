/*
 * Serializable request body holding a single Stripe payment method ID string.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class CreditCardParam(
    val stripePaymentMethodId: String
)
