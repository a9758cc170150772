/*
 * Copies each field across, tags the row with the clinic ID the caller passes in, and reads
 * createdAt through ApiDates, so an unreadable time is stored as the epoch. toEntities keeps the
 * order, so [message A, a string, message B] gives two rows, A then B.
 */
package app.data.mapper

import app.data.entity.AnnouncementEntity
import app.data.entity.MessageEntityImpl
import app.data.entity.MessagePaymentEntityImpl
import app.data.entity.MessageVideoChatEntityImpl
import app.data.entity.PrescriptionPharmacyEntityImpl
import app.data.entity.ReservationEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Message

/**
 * API のメッセージをクリニック ID 付きのキャッシュ行にする。
 */
object MessageMapper {

    /**
     * Each nested object stays null when it is missing. Reservation, videoChat and payment keep
     * only their id, announcement keeps id, title and url, and the prescription pharmacy keeps
     * name, tel and address.
     */
    fun toEntity(message: Message, clinicId: String): MessageEntityImpl = MessageEntityImpl(
        id = message.id,
        clinicId = clinicId,
        senderType = message.senderType,
        contentTypeCode = message.contentTypeCode,
        content = message.content,
        createdAt = ApiDates.parse(message.createdAt),
        createdDay = message.createdDay,
        createdTime = message.createdTime,
        deleted = message.deleted,
        reservation = message.reservation?.let { ReservationEntity(it.id) },
        announcement = message.announcement?.let { AnnouncementEntity(it.id, it.title, it.url) },
        videoChat = message.videoChat?.let { MessageVideoChatEntityImpl(it.id) },
        payment = message.payment?.let { MessagePaymentEntityImpl(it.id) },
        prescriptionPharmacy = message.prescriptionPharmacy?.let { PrescriptionPharmacyEntityImpl(it.name, it.tel, it.address) },
        kakariPharmacyId = message.kakariPharmacyId,
        openMobileApp = message.openMobileApp,
    )

    /** The list holds API messages; anything else in it is skipped. */
    fun toEntities(messages: List<Any>, clinicId: String): List<MessageEntityImpl> =
        messages.filterIsInstance<Message>().map { toEntity(it, clinicId) }
}
