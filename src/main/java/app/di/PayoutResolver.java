/*
 * Obtains a ChatRepository from the given AppModule by combining the chat, message list, post,
 * file-URL and delete APIs, VideoChat2, a KakariConnectionTokenApi, the clinic, chat and message
 * databases, and DataStorePreferences.
 */
package app.di;

import app.cache.repository.ChatDatabase;
import app.cache.repository.ClinicDatabase;
import app.cache.repository.MessageDatabase;

import app.flow.DataStorePreferences;

import app.patient.api.ChatApi;
import app.patient.api.MessageDeleteApi;
import app.patient.api.MessageFileUrlsApi;
import app.patient.api.MessageListApi;
import app.patient.api.MessagePostApi;
import app.patient.api.KakariConnectionTokenApi;
import app.patient.api.VideoChat2;

import inject.Factory;
import inject.Preconditions;

import app.repository.ChatRepository;

public abstract class PayoutResolver implements Factory {
    public static ChatRepository provideChatRepository(AppModule module, ChatApi chatService, MessageListApi messageListService, MessagePostApi messagePostService, MessageFileUrlsApi messageFileUrlsService, MessageDeleteApi messageDeleteService, VideoChat2 videoChatService, KakariConnectionTokenApi pharmacyLinkTokenService, ClinicDatabase clinicDao, ChatDatabase chatDao, MessageDatabase messageDao, DataStorePreferences preferences) {
        // The KakariConnectionTokenApi parameter is named pharmacyLinkTokenService; all eleven
        // arguments are forwarded in the order received, and the result is returned after
        // Preconditions.checkNotNull and a cast.
        return (ChatRepository) Preconditions.checkNotNull(module.provideChatRepository(chatService, messageListService, messagePostService, messageFileUrlsService, messageDeleteService, videoChatService, pharmacyLinkTokenService, clinicDao, chatDao, messageDao, preferences));
    }
}
