/*
 * Immutable message record implementing MessageEntity. It keeps createdAt as a Date alongside
 * separate createdDay and createdTime strings. Reservation, announcement, video chat, payment and
 * pharmacy parts are nullable same-package types, null when the message has none. clinicId is not
 * an interface override, so only code holding MessageEntityImpl can read it.
 */
package app.data.entity

import app.domain.entity.MessageEntity
import java.util.Date

data class MessageEntityImpl(
    override val id: String,
    val clinicId: String,
    override val senderType: String,
    override val contentTypeCode: String,
    override val content: String,
    override val createdAt: Date,
    override val createdDay: String,
    override val createdTime: String,
    override val deleted: Boolean,
    override val reservation: ReservationEntity?,
    override val announcement: AnnouncementEntity?,
    override val videoChat: MessageVideoChatEntityImpl?,
    override val payment: MessagePaymentEntityImpl?,
    override val prescriptionPharmacy: PrescriptionPharmacyEntityImpl?,
    override val kakariPharmacyId: String?,
    override val openMobileApp: String?
) : MessageEntity
