/*
 * Implementations supply the storage calls, and the default methods give them the names callers
 * use; all of them except findLatest run on the IO dispatcher. insertMessage stores a missing
 * pharmacy name or address as an empty string. selectMessagesPage turns a paging request into a
 * fetchMessages call: with overscan 20 and page 40, it asks for 20 messages starting 40 back from
 * the newest, returned oldest first.
 */
package app.cache.repository

import app.domain.entity.MessageEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Message

/** チャットメッセージのキャッシュ */
interface MessageDatabase {
    /** クリニック categoryCode のメッセージ（API の Message）を保存する */
    suspend fun saveMessages(categoryCode: String, messageList: List<Any>)

    /** 予約 declareType の処方薬の引き渡し薬局メッセージに薬局（名前、電話、住所）を書き込む */
    suspend fun saveMessage(declareType: String, messageCode: String, msgBody: String, isStamp: String)

    /** 新しい方から offset 件目以降の pageSize 件を古い順で */
    suspend fun fetchMessages(categoryCode: String, pageSize: Int, offset: Int): List<MessageEntity?>

    /** 削除済みの印を付ける */
    suspend fun deleteMessages(messageCodes: List<String>)

    suspend fun deleteMessage(messageCode: String)

    /** クリニックの最新メッセージ。なければ null */
    suspend fun getLatestMessage(clinicCode: String): MessageEntity?

    /** 予約に付いた処方薬の引き渡し薬局のメッセージ */
    suspend fun getPrescriptionMessages(prescriptionId: String): List<MessageEntity?>

    /** クリニックのメッセージを消す */
    suspend fun clearByClinicId(clinicId: String)

    /**
     * A List<Message> fits saveMessages' List<Any> parameter because Kotlin's List is covariant.
     */
    suspend fun insertMessages(clinicId: String, messages: List<Message>) = io { saveMessages(clinicId, messages) }

    /** id は予約 ID、senderId は薬局名、createdAt は電話番号、content は住所 */
    suspend fun insertMessage(id: String, senderId: String?, createdAt: String, content: String?) =
        io { saveMessage(id, senderId.orEmpty(), createdAt, content.orEmpty()) }

    /**
     * This calls getLatestMessage directly, so the thread it runs on is left to the
     * implementation.
     */
    suspend fun findLatest(clinicId: String): MessageEntity? = getLatestMessage(clinicId)

    /** page は読み込み済みの件数（オフセット）、overscan は件数 */
    suspend fun selectMessagesPage(clinicId: String, overscan: Int, page: Int): List<MessageEntity?> =
        io { fetchMessages(clinicId, overscan, page) }

    suspend fun deleteMessageById(id: String) = io { deleteMessage(id) }

    suspend fun deleteMessagesByIds(ids: List<String>) = io { deleteMessages(ids) }
}
