/*
 * Serves prescription histories from two sources: a list read from the local patient database, and
 * the list and detail endpoints of the API. The database read takes one snapshot with first(), so
 * later changes to the database are not seen. Only the API calls go through runExclusive.
 */
package app.repository

import app.cache.repository.PatientDatabase
import app.converter.ListConverter
import app.patient.api.PrescriptionHistoryDetailService
import app.patient.api.PrescriptionHistoryListService
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import kotlinx.coroutines.flow.first

class PrescriptionHistoryRepository(
    private val prescriptionHistoriesApi: PrescriptionHistoryListService,
    private val prescriptionHistoryDetailApi: PrescriptionHistoryDetailService,
    private val patientDatabase: PatientDatabase,
) : ExclusiveRunner() {
    /**
     * データベースに保存された処方箋履歴を取得して変換する。
     */
    suspend fun fetchPrescriptionHistories() =
        ListConverter.convert(
            patientDatabase.prescriptionHistoriesFlow().first())

    /**
     * 処方箋履歴を一覧で取得する。
     * @param patientId 患者ID
     * @return 指定された患者IDに基づく処方箋履歴の一覧レスポンス
     */
    suspend fun fetchPrescriptionHistoriesByPatient(patientId: String?) = runExclusive {
        // patientId may be null and is forwarded as is, with no check here.
        prescriptionHistoriesApi.fetchPrescriptionHistories(patientId)
    }

    /**
     * 処方箋履歴の詳細を取得する。
     * @param prescriptionId 処方箋ID
     * @return 指定された処方箋IDに基づく処方箋履歴の詳細レスポンス
     */
    suspend fun fetchPrescriptionHistoryDetail(
        prescriptionId: String,
    ) = runExclusive {
        // The prescription ID is sent as the slug parameter.
        prescriptionHistoryDetailApi.fetchPrescriptionHistoryDetail(
            prescriptionSlug = prescriptionId
        )
    }
}
