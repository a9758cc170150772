package app.cache.repository

import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.flow.Flow

/** 患者のキャッシュ */
interface PatientDatabase {
    /** 患者一覧（登録順） */
    fun observePatients(): Flow<List<PatientEntity>>

    /** observePatients と同じ一覧 */
    fun getPatients(): Flow<List<PatientEntity>>

    /** 処方箋送信で選べる患者一覧（observePatients と同じ一覧） */
    fun observePrescriptions(): Flow<List<PatientEntity>>

    /** 処方箋履歴の患者一覧（observePatients と同じ一覧） */
    fun prescriptionHistoriesFlow(): Flow<List<PatientEntity>>

    /** 本人（続柄コード 0）。いなければ null */
    fun getSavedPatients(): Flow<PatientEntity?>

    /** getSavedPatients と同じ本人 */
    fun getCachedPatient(): Flow<PatientEntity?>

    /** 処方箋送信の既定値にする本人（getSavedPatients と同じ本人） */
    fun observePharmacyStatus(): Flow<PatientEntity?>

    /** 一覧をこの内容で置き換える */
    suspend fun savePatients(patients: List<Patient>)

    suspend fun insertPatient(patient: Patient)

    suspend fun updatePatient(patient: Patient)

    suspend fun deletePatient(patientId: String)

    suspend fun updatePatientWeight(patientId: String, weight: String)
}
