/*
 * Carries one reservation's details as a serializable response object, gathering clinic, patient,
 * schedule, video chat, billing and pharmacy fields into one flat record.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.enums.MedicalInterviewDisplayTypeEnum
import jp.sytatro.kakari_clinic.enums.ReservationStatusTypeEnum
import kotlinx.serialization.Serializable

/**
 * Callers may leave out the two properties that have defaults; with kotlinx.serialization's
 * default Json settings, a value equal to its default is left out of the encoded output unless
 * encodeDefaults is turned on.
 */
@Serializable
data class ReservationDetail(
    val id: String,
    val clinicId: String,
    val changeableStatusCode: String = ReservationStatusTypeEnum.CHANGEABLE.code, // 変更可能なステータスコード
    val clinicName: String,
    val consultationRoomName: String,
    val doctorName: String?,
    val categoryName: String,
    val patientId: String?,
    val patientName: String,
    val reservationDay: String,
    val reservationTime: String,
    val tel: String,
    val message: String,
    val startsAt: String,
    val videoChatId: String?,
    val videoChatExpired: Boolean,
    val paymentId: String?,
    val billingTypeCode: Int?,
    val healthInsuranceCardId: String?,
    val prescriptionPharmacy: PrescriptionPharmacy?,
    val medicalInterviewDisplayType: MedicalInterviewDisplayTypeEnum =
        MedicalInterviewDisplayTypeEnum.None, // 問診表示種別
)
