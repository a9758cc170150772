/*
 * Implementations supply patientFlow, one flow for the self patient and four writes. Every other
 * read is a further name for one of those two flows, so every patient list shares one order and
 * content. insertPatient and updatePatientWeight are the only defaults that move their write onto
 * the IO dispatcher.
 */
package app.cache.repository

import app.domain.entity.PatientEntity
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.coroutines.flow.Flow

/** 患者のキャッシュ */
interface PatientDatabase {
    /** 患者一覧（登録順） */
    val patientFlow: Flow<List<PatientEntity>>

    /** 患者一覧（patientFlow と同じ） */
    fun observePatients(): Flow<List<PatientEntity>>

    /** 本人（続柄コード 0）。いなければ null */
    fun getSavedPatients(): Flow<PatientEntity?>

    suspend fun savePatients(patients: List<Patient>)

    suspend fun savePatient(patientObj: Patient)

    suspend fun updatePatient(patient: Patient)

    suspend fun deletePatient(patientId: String)

    /** 患者の体重を保存する */
    suspend fun updatePatientInfo(patientCode: String, weight: String)

    fun getPatients(): Flow<List<PatientEntity>> = patientFlow

    /** 処方箋送信で選べる患者一覧 */
    fun observePrescriptions(): Flow<List<PatientEntity>> = patientFlow

    /** 処方箋履歴の患者一覧 */
    fun prescriptionHistoriesFlow(): Flow<List<PatientEntity>> = patientFlow

    fun getCachedPatient(): Flow<PatientEntity?> = getSavedPatients()

    /** 処方箋送信の既定値（電話番号など）にする本人 */
    fun observePharmacyStatus(): Flow<PatientEntity?> = getSavedPatients()

    suspend fun insertPatient(patient: Patient) = io { savePatient(patient) }

    suspend fun updatePatientWeight(patientId: String, weight: String) = io { updatePatientInfo(patientId, weight) }
}
