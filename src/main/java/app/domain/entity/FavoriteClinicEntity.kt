/*
 * Read-only cached favorite clinic: contact and flag fields for display, with lastActivatedAt held
 * as a Date.
 */
package app.domain.entity

import java.util.Date

/** キャッシュしたお気に入りクリニック */
interface FavoriteClinicEntity {
    val id: String
    val clinicName: String
    val code: String
    val tel: String
    /**
     * Coordinates are nullable strings, so users must parse them and handle null.
     */
    val longitude: String?
    val latitude: String?
    val unreadMessage: Boolean
    val clinicLogoUrl: String?
    val operationStatus: String
    val enableChat: Boolean
    val lastActivatedAt: Date
    val note: String?
    val isConsultationTimeRegistered: Boolean
    val medicalInterviewAnswerableWithoutReservation: Boolean
    val publishedMedicalInterviewSheetExists: Boolean
}
