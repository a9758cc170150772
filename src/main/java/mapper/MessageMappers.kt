package mapper

import app.data.mapper.ApiDates
import app.domain.entity.FavoriteClinicEntity
import app.domain.entity.MessageEntity
import app.mapper.MessageMapper
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Message

/** Cached clinic row back to the API shape. */
fun FavoriteClinicEntity.toFavoriteClinic(): FavoriteClinic = FavoriteClinic(
    id = id,
    clinicName = clinicName,
    code = code,
    tel = tel,
    longitude = longitude,
    latitude = latitude,
    unreadMessage = unreadMessage,
    clinicLogoUrl = clinicLogoUrl,
    operationStatus = operationStatus,
    enableChat = enableChat,
    lastActivatedAt = ApiDates.format(lastActivatedAt),
    note = note,
    isConsultationTimeRegistered = isConsultationTimeRegistered,
    medicalInterviewAnswerableWithoutReservation = medicalInterviewAnswerableWithoutReservation,
    publishedMedicalInterviewSheetExists = publishedMedicalInterviewSheetExists,
)

/** Cached message row back to the API shape. */
fun MessageEntity.toMessage(): Message = MessageMapper.toModel(this)
