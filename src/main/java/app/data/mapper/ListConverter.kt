/*
 * Copies each field straight across and reads createdAt through ApiDates, so an unreadable
 * creation time is stored as the epoch. toEntities keeps the input order and gives an empty list
 * for an empty one.
 */
package app.data.mapper

import app.data.entity.PatientEntityImpl
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * API の患者をキャッシュの患者行にする。電話番号がない患者は空文字で保存する。
 */
object ListConverter {

    fun toEntity(patient: Patient): PatientEntityImpl = PatientEntityImpl(
        id = patient.id,
        lastName = patient.lastName,
        firstName = patient.firstName,
        lastNameKana = patient.lastNameKana,
        firstNameKana = patient.firstNameKana,
        relationshipCode = patient.relationshipCode,
        sexCode = patient.sexCode,
        birthOn = patient.birthOn,
        age = patient.age,
        weight = patient.weight,
        tel = patient.tel ?: "",
        createdAt = ApiDates.parse(patient.createdAt),
    )

    fun toEntities(patients: List<Patient>): List<PatientEntityImpl> = patients.map { toEntity(it) }
}
