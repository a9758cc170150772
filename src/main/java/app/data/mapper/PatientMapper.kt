/*
 * Copies each field across and reads lastActivatedAt through ApiDates, so an unreadable time
 * becomes the epoch. toEntities maps in order, and toFavoriteClinic turns a cached row back into
 * the API form through the mapper extension of the same name.
 */
package app.data.mapper

import app.data.entity.FavoriteClinicEntityImpl
import app.domain.entity.FavoriteClinicEntity
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import mapper.toFavoriteClinic

/**
 * API のお気に入りクリニックをキャッシュの行にする。
 */
object PatientMapper {

    /**
     * Only lastActivatedAt changes type; every other value is passed on as the API gave it.
     */
    fun toEntity(clinic: FavoriteClinic): FavoriteClinicEntityImpl = FavoriteClinicEntityImpl(
        id = clinic.id,
        clinicName = clinic.clinicName,
        code = clinic.code,
        tel = clinic.tel,
        longitude = clinic.longitude,
        latitude = clinic.latitude,
        unreadMessage = clinic.unreadMessage,
        clinicLogoUrl = clinic.clinicLogoUrl,
        operationStatus = clinic.operationStatus,
        enableChat = clinic.enableChat,
        lastActivatedAt = ApiDates.parse(clinic.lastActivatedAt),
        note = clinic.note,
        isConsultationTimeRegistered = clinic.isConsultationTimeRegistered,
        medicalInterviewAnswerableWithoutReservation = clinic.medicalInterviewAnswerableWithoutReservation,
        publishedMedicalInterviewSheetExists = clinic.publishedMedicalInterviewSheetExists,
    )

    fun toEntities(clinics: List<FavoriteClinic>): List<FavoriteClinicEntityImpl> = clinics.map { toEntity(it) }

    /** キャッシュの行を API の形に戻す（ホームのクリニック一覧用）。 */
    fun toFavoriteClinic(entity: FavoriteClinicEntity): FavoriteClinic = entity.toFavoriteClinic()
}
