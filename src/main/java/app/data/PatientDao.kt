package app.data

import app.data.entity.PatientEntityImpl
import kotlinx.coroutines.flow.Flow

interface PatientDao {
    // Clears all stored patients, then inserts the given ones one by one.
    fun replaceAll(patients: List<PatientEntityImpl>) {
        // Clearing first drops patients missing from the list; an empty list leaves no patients
        // stored.
        clear()
        // Each patient goes through insertPatient separately, not insertPatients.
        patients.forEach { insertPatient(it) }
    }

    fun insertPatient(patient: PatientEntityImpl)

    fun insertPatients(patients: List<PatientEntityImpl>)

    fun updatePatient(patient: PatientEntityImpl)

    fun observePatients(): Flow<List<PatientEntityImpl>>

    fun updatePatientWeight(patientId: String, weight: String)

    fun observeAllPatients(): Flow<List<PatientEntityImpl>>

    fun deletePatient(id: String)

    fun clear()

    // The list replace under the name the generated DAO delegates to.
    fun savePatients(patients: List<PatientEntityImpl>) = replaceAll(patients)

    // The patient themself (relationshipCode 0), or null.
    fun getPatient(): Flow<PatientEntityImpl?>
}
