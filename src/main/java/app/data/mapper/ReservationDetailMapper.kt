/*
 * Copies each field across with three conversions. startsAt is read through ApiDates, so an
 * unreadable time becomes the epoch. videoChatExpired goes into isVideoChatExpired. The
 * prescription pharmacy is reduced to name, tel and address, and stays null when it is missing.
 */
package app.data.mapper

import app.data.entity.PrescriptionPharmacyEntityImpl
import app.data.entity.ReservationDetail2
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail

/**
 * API の受診詳細をキャッシュの行にする。問診表示種別はその type 文字列で保存する。
 */
object ReservationDetailMapper {

    fun toEntity(detail: ReservationDetail): ReservationDetail2 = ReservationDetail2(
        id = detail.id,
        clinicId = detail.clinicId,
        changeableStatusCode = detail.changeableStatusCode,
        clinicName = detail.clinicName,
        consultationRoomName = detail.consultationRoomName,
        doctorName = detail.doctorName,
        categoryName = detail.categoryName,
        patientId = detail.patientId,
        patientName = detail.patientName,
        reservationDay = detail.reservationDay,
        reservationTime = detail.reservationTime,
        tel = detail.tel,
        message = detail.message,
        startsAt = ApiDates.parse(detail.startsAt),
        videoChatId = detail.videoChatId,
        isVideoChatExpired = detail.videoChatExpired,
        paymentId = detail.paymentId,
        billingTypeCode = detail.billingTypeCode,
        healthInsuranceCardId = detail.healthInsuranceCardId,
        pharmacy = detail.prescriptionPharmacy?.let { PrescriptionPharmacyEntityImpl(it.name, it.tel, it.address) },
        medicalInterviewDisplayType = detail.medicalInterviewDisplayType.type,
    )

    /**
     * Keeps the input order, and an empty list gives an empty list.
     */
    fun toEntities(details: List<ReservationDetail>): List<ReservationDetail2> = details.map { toEntity(it) }
}
