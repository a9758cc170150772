/*
 * Immutable data class that holds one favorite clinic's fields and implements
 * FavoriteClinicEntity. Every property overrides that interface, so domain code sees all fifteen
 * of them. The data class supplies equals, hashCode and copy over every field. Coordinates and
 * logo URL are nullable strings.
 */
package app.data.entity

import app.domain.entity.FavoriteClinicEntity
import java.util.Date

data class FavoriteClinicEntityImpl(
    override val id: String,
    override val clinicName: String,
    override val code: String,
    override val tel: String,
    override val longitude: String?,
    override val latitude: String?,
    override val unreadMessage: Boolean,
    override val clinicLogoUrl: String?,
    override val operationStatus: String,
    override val enableChat: Boolean,
    override val lastActivatedAt: Date,
    override val note: String?,
    override val isConsultationTimeRegistered: Boolean,
    override val medicalInterviewAnswerableWithoutReservation: Boolean,
    override val publishedMedicalInterviewSheetExists: Boolean
) : FavoriteClinicEntity
