/*
 * Turns cached patient rows back into API Patient lists through the mapper extensions toModelList
 * and toPatientList.
 */
package app.converter

import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import mapper.toModelList
import mapper.toPatientList

object ListConverter {
    fun convert(patients: List<PatientEntity>): List<Patient> = patients.toModelList()

    fun toPatientList(patients: List<PatientEntity>): List<Patient> = patients.toPatientList()
}
