/*
 * Read-only cached message; MessageMapper rebuilds the API Message from it field by field.
 */
package app.domain.entity

import app.data.entity.AnnouncementEntity
import app.data.entity.ReservationEntity
import java.util.Date

/** キャッシュしたチャットメッセージ */
interface MessageEntity {
    val id: String
    val senderType: String
    val contentTypeCode: String
    val content: String
    val createdAt: Date
    val createdDay: String
    val createdTime: String
    val deleted: Boolean
    /**
     * Each attachment is nullable, and the mapper builds a nested object only for the ones
     * present.
     */
    val reservation: ReservationEntity?
    val announcement: AnnouncementEntity?
    val videoChat: MessageVideoChatEntity?
    val payment: MessagePaymentEntity?
    val prescriptionPharmacy: PrescriptionPharmacyEntity?
    val kakariPharmacyId: String?
    val openMobileApp: String?
}
