/*
 * Carries only a video chat id, serving as a message's video chat part.
 */
package app.data.entity

import app.domain.entity.MessageVideoChatEntity

data class MessageVideoChatEntityImpl(
    override val id: String
) : MessageVideoChatEntity
