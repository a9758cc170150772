/*
 * Carries only a payment id, serving as a message's payment part.
 */
package app.data.entity

import app.domain.entity.MessagePaymentEntity

data class MessagePaymentEntityImpl(
    override val id: String
) : MessagePaymentEntity
