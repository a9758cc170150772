/*
 * Pairs a clinic id, which only this class exposes, with the updatedAtString that ChatEntity
 * requires.
 */
package app.data.entity

import app.domain.entity.ChatEntity

data class ChatEntityImpl(
    val clinicId: String,
    override val updatedAtString: String
) : ChatEntity
