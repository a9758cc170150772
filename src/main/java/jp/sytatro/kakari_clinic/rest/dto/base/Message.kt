/*
 * Models one chat message for kotlinx.serialization, with nullable fields for an attached
 * reservation, announcement, video chat, payment or pharmacy prescription.
 */
package jp.sytatro.kakari_clinic.rest.dto.base

import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import kotlinx.serialization.Serializable

/**
 * The annotation generates the serializer; content is the only var, so it alone can be reassigned
 * after construction.
 */
@Serializable
data class Message(
    val id: String,
    val senderType: String,
    val contentTypeCode: String,
    var content: String,
    val createdAt: String,
    val createdDay: String,
    val createdTime: String,
    val deleted: Boolean,
    val reservation: Reservation?,
    val announcement: Announcement?,
    val videoChat: MessageVideoChat?,
    val payment: MessagePayment?,
    val prescriptionPharmacy: PrescriptionPharmacy?,
    val kakariPharmacyId: String?,
    val openMobileApp: String?
)
