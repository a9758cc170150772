package app.data.entity

import java.util.Date

/**
 * reservation_details テーブルの 1 行（受診詳細のキャッシュ）。
 * 日時は Date、処方箋の送り先薬局は prescription_pharmacy_* 列に埋め込まれる。
 */
data class ReservationDetail2(
    val id: String,
    val clinicId: String,
    val changeableStatusCode: String,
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
    val startsAt: Date,
    val videoChatId: String?,
    val isVideoChatExpired: Boolean,
    val paymentId: String?,
    val billingTypeCode: Int?,
    val healthInsuranceCardId: String?,
    val pharmacy: PrescriptionPharmacyEntityImpl?,
    val medicalInterviewDisplayType: String,
)
