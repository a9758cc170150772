package app.cache.repository

import app.domain.entity.MessageEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Message

/** チャットメッセージのキャッシュ */
interface MessageDatabase {
    suspend fun insertMessages(clinicId: String, messages: List<Message>)

    /**
     * 予約 id のメッセージ（処方薬の引き渡し薬局の種別）に薬局を書き込む。
     * senderId は薬局名、createdAt は電話番号、content は住所。
     */
    suspend fun insertMessage(id: String, senderId: String?, createdAt: String, content: String?)

    /** クリニックの最新メッセージ。なければ null */
    suspend fun findLatest(clinicId: String): MessageEntity?

    /** 新しい方から page 件目以降の overscan 件を古い順で */
    suspend fun selectMessagesPage(clinicId: String, overscan: Int, page: Int): List<MessageEntity>

    /** 予約に付いた処方薬の引き渡し薬局のメッセージ */
    suspend fun getPrescriptionMessages(prescriptionId: String): List<MessageEntity>

    /** 削除済みの印を付ける */
    suspend fun deleteMessageById(id: String)

    suspend fun deleteMessagesByIds(ids: List<String>)

    /** クリニックのメッセージを消す */
    suspend fun clearByClinicId(clinicId: String)
}
