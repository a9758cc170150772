/*
 * Serializable response record holding a receipt file's name and its URL.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import kotlinx.serialization.Serializable

@Serializable
data class UserPaymentReceiptFiles(
    val name: String,
    val fileUrl: String,
)
