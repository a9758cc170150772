package converter

import app.domain.entity.FavoriteClinicEntity
import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import mapper.toFavoriteClinic
import mapper.toModelList

/** Cached patients in the API shape. */
fun List<PatientEntity>.convert(): List<Patient> = toModelList()

/** Cached clinics in the API shape. */
fun List<FavoriteClinicEntity>.map(): List<FavoriteClinic> = map { it.toFavoriteClinic() }
