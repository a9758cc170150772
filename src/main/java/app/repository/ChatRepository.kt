/*
 * Connects one clinic's chat screen to the remote chat APIs and the local clinic, chat, message
 * and preference stores. Reads mostly come from local storage, and writes and syncs call the
 * server first, then copy its answer into the message or chat database. The newest stored message
 * id is sent as the server cursor when posting or fetching. Server results must be inserted before
 * the next call so that cursor moves forward. syncChat sends the chat row's updatedAt and stores
 * the value the server returns.
 */
package app.repository

import android.net.Uri
import app.cache.repository.ChatDatabase
import app.cache.repository.ClinicDatabase
import app.cache.repository.MessageDatabase
import app.flow.DataStorePreferences
import app.mapper.MessageMapper
import app.patient.api.ChatApi
import app.patient.api.KakariConnectionTokenApi
import app.patient.api.MessageDeleteApi
import app.patient.api.MessageFileUrlsApi
import app.patient.api.MessageListApi
import app.patient.api.MessagePostApi
import app.patient.api.VideoChat2
import jp.sytatro.kakari_clinic.enums.MessageTypeEnum
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.request.KakariConnectionTokenParam
import jp.sytatro.kakari_clinic.rest.dto.request.MessageFileUrlsParam
import jp.sytatro.kakari_clinic.rest.dto.request.MessagePostParam
import jp.sytatro.kakari_clinic.rest.dto.response.ChatGet
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class ChatRepository(
    private val chatGetApi: ChatApi,
    private val messageGetApi: MessageListApi,
    private val messagePostApi: MessagePostApi,
    private val messageFileUrlsApi: MessageFileUrlsApi,
    private val messageDeleteApi: MessageDeleteApi,
    private val videoChatApi: VideoChat2,
    private val kakariConnectionTokenApi: KakariConnectionTokenApi,
    private val clinicDatabase: ClinicDatabase,
    private val chatDatabase: ChatDatabase,
    private val messageDatabase: MessageDatabase,
    private val dataStorePreferences: DataStorePreferences,
) : ExclusiveRunner() {
    fun observeClinic(clinicId: String): Flow<app.domain.entity.FavoriteClinicEntity?> {
        return clinicDatabase.observeById(clinicId)
    }

    /**
     * Takes one snapshot of the preferences flow, suspending until the flow's first emission.
     */
    suspend fun getStoredPreferences() = dataStorePreferences.preferencesFlow().first()

    suspend fun clearPreferences() {
        dataStorePreferences.clear()
    }

    suspend fun clearMessages(clinicId: String) = run { messageDatabase.clearByClinicId(clinicId) }

    /**
     * The server delete runs first, so if it throws, the local row is kept; the local delete runs
     * only after the API call returns.
     */
    suspend fun deleteMessages(messageId: String) {
        run {
            messageDeleteApi.deleteMessage(messageId)
            messageDatabase.deleteMessageById(messageId)
        }
    }

    /**
     * updatedAt is null when no chat row exists for the clinic. Ids the server reports as deleted
     * are removed locally, and the server's updatedAt is stored so the next sync sends it.
     */
    suspend fun syncChat(clinicId: String): ChatGet {
        val chat = chatDatabase.findChat(clinicId)
        val updatedAt = chat?.updatedAt

        return chatGetApi.fetchChat(clinicId = clinicId, lastUpdatedAt = updatedAt)
            .also { apiResult ->
                messageDatabase.deleteMessagesByIds(apiResult.deletedMessageIds)
                chatDatabase.updateChatTimestamp(
                    clinicId = clinicId,
                    updatedAt = apiResult.updatedAt
                )
            }
    }

    /**
     * The accessToken argument is sent as the kakariPharmacyId field of the request.
     */
    suspend fun createConnectionToken(clinicId: String, accessToken: String) = run {
        kakariConnectionTokenApi.createKakariConnectionToken(
            clinicId = clinicId,
            param = KakariConnectionTokenParam(kakariPharmacyId = accessToken)
        )
    }

    suspend fun markChatRead(clinicId: String) {
        clinicDatabase.setUnreadMessage(clinicId = clinicId, unreadMessage = false)
    }

    /**
     * force is forwarded as the API's handleError flag.
     */
    suspend fun requestVideoChat(clinicId: String, force: Boolean = false) = run {
        videoChatApi.getVideoChat(id = clinicId, handleError = force)
    }

    /**
     * Sends the newest stored message id as lastMessageId, then inserts and returns the messages
     * the server sends back. This lets a later post or fetch use a newer cursor.
     */
    suspend fun postTextMessage(clinicId: String, text: String) = run {
        val lastKnownMessageId = findLatestMessageId(clinicId)

        MessagePostParam(
            contentTypeCode = MessageTypeEnum.TEXT.code,
            content = text,
            lastMessageId = lastKnownMessageId
        ).let { param ->
            messagePostApi.postMessage(clinicId = clinicId, param = param)
                .messages.also { models ->
                    messageDatabase.insertMessages(clinicId = clinicId, messages = models)
                }
        }
    }

    /**
     * Same flow as the text post, except the content is the uri's string form under fileUri.
     */
    suspend fun postImageMessage(clinicId: String, uri: Uri) = run {
        val lastKnownMessageId = findLatestMessageId(clinicId)

        MessagePostParam(
            contentTypeCode = MessageTypeEnum.IMAGE.code,
            fileUri = uri.toString(),
            lastMessageId = lastKnownMessageId,
        ).let { param ->
            messagePostApi.postMessage(clinicId = clinicId, param = param)
                .messages.also { models ->
                    messageDatabase.insertMessages(clinicId = clinicId, messages = models)
                }
        }
    }

    /**
     * The ids in urls are sent as the request's messageIds.
     */
    suspend fun fetchMessageFileUrls(clinicId: String, urls: List<String>) =
        messageFileUrlsApi.fetchMessageFileUrls(
            clinicId = clinicId,
            param = MessageFileUrlsParam(messageIds = urls)
        )

    /**
     * first() throws NoSuchElementException if the server returns no files.
     */
    suspend fun getMessageFileUrl(clinicId: String, fileId: String) =
        fetchMessageFileUrls(clinicId = clinicId, urls = listOf(fileId))
            .files
            .first()

    /**
     * Reads one page from the local store only, with a fixed overscan of 20, and maps the rows to
     * models.
     */
    suspend fun getMessagesPage(clinicId: String, page: Int) =
        MessageMapper.toModels(
            databaseModels = messageDatabase.selectMessagesPage(
                clinicId = clinicId,
                overscan = 20,
                page = page
            )
        )

    suspend fun loadMessagePages(
        clinicId: String,
        loadedMessages: MutableList<Message>
    ): MutableList<Message> {
        val lastMessageId = findLatestMessageId(clinicId)
        val messages = messageGetApi.fetchMessages(
            clinicId = clinicId,
            lastMessageId = lastMessageId
        ).messages

        if (messages.isEmpty()) {
            return loadedMessages
        }

        messageDatabase.insertMessages(clinicId = clinicId, messages = messages)
        loadedMessages.addAll(messages)

        val messageCount = messages.size

        // A short page means there is nothing more to fetch
        if (messageCount < 30) {
            return loadedMessages
        }

        return loadMessagePages(
            clinicId = clinicId,
            loadedMessages = loadedMessages
        )
    }

    /**
     * Null when the clinic has no stored messages, so the server gets no cursor.
     */
    private suspend fun findLatestMessageId(clinicId: String): String? =
        messageDatabase.findLatest(clinicId)?.id

    // The names the message screen calls.
    suspend fun getConnectionToken(clinicId: String, kakariPharmacyId: String) =
        createConnectionToken(clinicId, kakariPharmacyId)

    /** The refused-notification-permission flag, read once. */
    suspend fun loadPaymentStatus() = dataStorePreferences.observeRejectedPushNotification().first() == true

    /**
     * Null entries from the prescription lookup are dropped.
     */
    suspend fun getMessages(reservationId: String) = messageDatabase.getPrescriptionMessages(reservationId).filterNotNull()

    companion object
}
