/*
 * The two default methods give getChats and saveChat other names and run them on the IO
 * dispatcher; updateChatTimestamp passes its updatedAt as saveChat's threadId argument.
 */
package app.cache.repository

import app.domain.entity.ChatEntity

/** チャットの同期状態のキャッシュ */
interface ChatDatabase {
    /** 最後に同期したチャットの状態。未同期なら null */
    suspend fun getChats(chatCode: String): ChatEntity?

    /** 同期したチャットの更新日時を保存する */
    suspend fun saveChat(chatCode: String, threadId: String)

    suspend fun findChat(clinicId: String): ChatEntity? = io { getChats(clinicId) }

    suspend fun updateChatTimestamp(clinicId: String, updatedAt: String) = io { saveChat(clinicId, updatedAt) }
}
