/*
 * Turns cached patient rows back into API Patient objects field by field. Only the tel and the
 * creation time change on the way, and the time is formatted back to text by ApiDates.
 */
package mapper

import app.data.mapper.ApiDates
import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/** Cached patient row back to the API shape; a tel stored as "" becomes null again. */
fun PatientEntity.toModel(): Patient = Patient(
    id = id,
    lastName = lastName,
    firstName = firstName,
    lastNameKana = lastNameKana,
    firstNameKana = firstNameKana,
    relationshipCode = relationshipCode,
    sexCode = sexCode,
    birthOn = birthOn,
    age = age,
    weight = weight,
    tel = tel.ifEmpty { null },
    createdAt = ApiDates.format(createdAt),
)

/**
 * Keeps the list's order, and an empty list gives an empty list.
 */
fun List<PatientEntity>.toModelList(): List<Patient> = map { it.toModel() }
