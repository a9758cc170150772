package app.cache.repository

import app.domain.entity.ChatEntity

/** チャットの同期状態のキャッシュ */
interface ChatDatabase {
    /** 最後に同期したチャットの状態。未同期なら null */
    suspend fun findChat(clinicId: String): ChatEntity?

    /** 同期したチャットの更新日時を保存する */
    suspend fun updateChatTimestamp(clinicId: String, updatedAt: String)
}
