/*
 * Turns cached reservation rows into the API's ReservationDetail and copies most fields as they
 * are. Three fields are converted: the start time is formatted back to text by ApiDates, the
 * pharmacy becomes a PrescriptionPharmacy of its name, tel and address only when present, and the
 * stored interview display type is looked up in MedicalInterviewDisplayTypeEnum. The patient list
 * converter reuses toModelList.
 */
package mapper

import app.data.entity.ReservationDetail2
import app.data.mapper.ApiDates
import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.enums.MedicalInterviewDisplayTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import jp.sytatro.kakari_clinic.rest.dto.response.PrescriptionPharmacy
import jp.sytatro.kakari_clinic.rest.dto.response.ReservationDetail

/** Cached patient rows back to the API shape. */
fun List<PatientEntity>.toPatientList(): List<Patient> = toModelList()

/** Cached reservation row back to the API shape. */
fun ReservationDetail2.toReservationDetail(): ReservationDetail = ReservationDetail(
    id = id,
    clinicId = clinicId,
    changeableStatusCode = changeableStatusCode,
    clinicName = clinicName,
    consultationRoomName = consultationRoomName,
    doctorName = doctorName,
    categoryName = categoryName,
    patientId = patientId,
    patientName = patientName,
    reservationDay = reservationDay,
    reservationTime = reservationTime,
    tel = tel,
    message = message,
    startsAt = ApiDates.format(startsAt),
    videoChatId = videoChatId,
    videoChatExpired = isVideoChatExpired,
    paymentId = paymentId,
    billingTypeCode = billingTypeCode,
    healthInsuranceCardId = healthInsuranceCardId,
    prescriptionPharmacy = pharmacy?.let { PrescriptionPharmacy(it.name, it.tel, it.address) },
    medicalInterviewDisplayType = MedicalInterviewDisplayTypeEnum.getEnum(medicalInterviewDisplayType),
)

/**
 * Keeps the list's order and size, and converts each row on its own.
 */
fun List<ReservationDetail2>.toReservationDetailList(): List<ReservationDetail> = map { it.toReservationDetail() }
