/*
 * Turns cached MessageEntity rows back into API Message objects. Scalar fields are copied,
 * createdAt is formatted back to the API string through ApiDates, and each nested object is
 * rebuilt only when the entity has it.
 */
package app.mapper

import app.data.mapper.ApiDates
import app.domain.entity.MessageEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Announcement
import jp.sytatro.kakari_clinic.rest.dto.base.Message
import jp.sytatro.kakari_clinic.rest.dto.base.MessagePayment
import jp.sytatro.kakari_clinic.rest.dto.base.MessageVideoChat
import jp.sytatro.kakari_clinic.rest.dto.base.Reservation
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy

/** Cached message rows back to the API shape. */
object MessageMapper {
    /**
     * Nested objects carry only what the entity keeps; for example, a reservation becomes
     * Reservation(id) alone, and a missing attachment stays null.
     */
    fun toModel(entity: MessageEntity): Message = Message(
        id = entity.id,
        senderType = entity.senderType,
        contentTypeCode = entity.contentTypeCode,
        content = entity.content,
        createdAt = ApiDates.format(entity.createdAt),
        createdDay = entity.createdDay,
        createdTime = entity.createdTime,
        deleted = entity.deleted,
        reservation = entity.reservation?.let { Reservation(it.id) },
        announcement = entity.announcement?.let { Announcement(it.id, it.title, it.url) },
        videoChat = entity.videoChat?.let { MessageVideoChat(it.id) },
        payment = entity.payment?.let { MessagePayment(it.id) },
        prescriptionPharmacy = entity.prescriptionPharmacy?.let { PrescriptionPharmacy(it.name, it.tel, it.address) },
        kakariPharmacyId = entity.kakariPharmacyId,
        openMobileApp = entity.openMobileApp,
    )

    /**
     * Nulls are dropped and order is kept: [m1, null, m2] gives two messages, and an all-null list
     * gives an empty one.
     */
    fun toModels(databaseModels: List<MessageEntity?>): List<Message> = databaseModels.mapNotNull { it?.let(::toModel) }
}
