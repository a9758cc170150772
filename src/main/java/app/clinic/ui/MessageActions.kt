/*
 * Message rows call MessageViewModel.MessageActions, and Listener's default methods turn those
 * calls into the screen's own names. The screen therefore implements only fetchImageUrl,
 * fetchTerminalFileUrl and openVideoChat.
 */
package app.clinic.ui

import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.base.MessageVideoChat
import jp.sytatro.kakari_clinic.rest.dto.response.MessageFile

/**
 * A chat message row as the message screen builds it: the message item with the screen as its
 * [Listener].
 */
class MessageActions(
    listener: Listener,
    message: Message,
    messageFile: MessageFile?,
) : MessageViewModel(listener, message, messageFile) {

    /** What the message screen does for a tapped row, under the screen's own names. */
    interface Listener : MessageViewModel.MessageActions {
        /** An image row was tapped: fetch its file URL and show it under [name]. */
        fun fetchImageUrl(messageId: String, name: String)

        /** A file row was tapped: fetch its file URL and open it as [fileName]. */
        fun fetchTerminalFileUrl(messageId: String, fileName: String)

        fun openVideoChat(messageVideoChat: MessageVideoChat)

        /**
         * A null message id drops the tap, and a null text becomes an empty name.
         */
        override fun updateContent(messageId: String?, text: String?) {
            if (messageId != null) fetchImageUrl(messageId, text.orEmpty())
        }

        /**
         * The same rules as updateContent apply: with no id there is no call, and a null text
         * gives an empty file name.
         */
        override fun submitContent(messageId: String?, text: String?) {
            if (messageId != null) fetchTerminalFileUrl(messageId, text.orEmpty())
        }

        override fun joinVideoChat(videoChat: MessageVideoChat) = openVideoChat(videoChat)
    }
}
