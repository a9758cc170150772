/*
 * Serializable response body holding a list of payment groups, one per year.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class Payments(
    val paymentsGroupedByYear: List<PaymentsGroupedByYear>
)
