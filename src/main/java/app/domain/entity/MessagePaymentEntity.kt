/*
 * Holds only an id, which MessageMapper wraps in a MessagePayment.
 */
package app.domain.entity

/** メッセージに付いた支払い */
interface MessagePaymentEntity {
    val id: String
}
