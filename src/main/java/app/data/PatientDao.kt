package app.data

import app.data.entity.PatientEntityImpl
import kotlinx.coroutines.flow.Flow

interface PatientDao {
    // Clears all stored patients, then inserts the given ones one by one.
    fun savePatients(patients: List<PatientEntityImpl>) {
        // Clearing first drops patients missing from the list; an empty list leaves no patients
        // stored.
        clear()
        // Each patient goes through insertPatient separately.
        patients.forEach { insertPatient(it) }
    }

    fun insertPatient(patient: PatientEntityImpl)

    fun updatePatient(patient: PatientEntityImpl)

    fun observePatients(): Flow<List<PatientEntityImpl>>

    // Sets the weight of the patient with this id.
    fun updatePatientKey(patientKey: String, newKey: String)

    // The patient themself (relationshipCode 0), or null.
    fun getPatient(): Flow<PatientEntityImpl?>

    fun deletePatient(id: String)

    fun clear()
}
