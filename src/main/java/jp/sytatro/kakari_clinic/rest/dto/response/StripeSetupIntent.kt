/*
 * Serializable response holding one Stripe setup intent client secret.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class StripeSetupIntent(
    val stripeSetupIntentClientSecret: String,
)
