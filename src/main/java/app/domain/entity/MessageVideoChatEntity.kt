/*
 * Holds only an id, which MessageMapper wraps in a MessageVideoChat.
 */
package app.domain.entity

/** メッセージに付いたビデオチャット */
interface MessageVideoChatEntity {
    val id: String
}
