package util

import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import mapper.toModelList

/** Cached patients in the API shape. */
fun List<PatientEntity>.toPatientList(): List<Patient> = toModelList()
