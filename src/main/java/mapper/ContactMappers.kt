package mapper

import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/** Cached patient row in the API shape (its name for the contact form). */
fun PatientEntity.toResponseRepresentation(): Patient = toModel()
