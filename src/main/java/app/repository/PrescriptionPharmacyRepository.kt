/*
 * Handles the pharmacy linked to a prescription. It lists candidate pharmacies, registers a
 * pharmacy entered by hand, and sets one by its ID, using three API clients. It also stores a
 * message in the local message database. Every method does its work inside runExclusive, and each
 * API call sends the prescription ID under the name reservationId.
 */
package app.repository

import app.cache.repository.MessageDatabase
import app.patient.api.CandidatePharmacyService
import app.patient.api.PrescriptionPharmacyCreateService
import app.patient.api.PrescriptionPharmacyUpdateService
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionPharmacyPostParam

class PrescriptionPharmacyRepository(
    private val prescriptionPharmaciesGetApi: CandidatePharmacyService,
    private val prescriptionPharmaciesPutApi: PrescriptionPharmacyUpdateService,
    private val prescriptionPharmaciesPostApi: PrescriptionPharmacyCreateService,
    private val messageDatabase: MessageDatabase,
) : ExclusiveRunner() {
    /**
     * 処方箋薬局を一覧で取得する。
     * @param prescriptionId 処方箋ID
     * @return 指定された処方箋IDに基づく処方箋薬局の一覧レスポンス
     */
    suspend fun fetchPrescriptionPharmacies(
        prescriptionId: String,
    ) = runExclusive {
        // Returns the candidate list for the reservation exactly as the API gives it.
        prescriptionPharmaciesGetApi.fetchCandidatePharmacies(
            reservationId = prescriptionId
        )
    }

    /**
     * 処方箋薬局を作成する。
     */
    suspend fun postPrescriptionPharmacy(
        prescriptionId: String,
        name: String,
        tel1: String,
        tel2: String,
        tel3: String,
    ) = runExclusive {
        // prescriptionId identifies the reservation separately. Only the other four values are
        // wrapped into the request body.
        prescriptionPharmaciesPostApi.createPrescriptionPharmacy(
            reservationId = prescriptionId,
            param =
                PrescriptionPharmacyPostParam(
                    name = name,
                    tel1 = tel1,
                    tel2 = tel2,
                    tel3 = tel3,
                ),
        )
    }

    /**
     * 処方箋薬局を更新する。
     * @param prescriptionId 処方箋ID
     * @param id 処方箋薬局ID
     * @return 指定された処方箋IDに基づく更新された処方箋薬局のレスポンス
     */
    suspend fun putPrescriptionPharmacy(
        prescriptionId: String,
        id: String,
    ) = runExclusive {
        // Only the two IDs are sent, and no request body is built, unlike the create call.
        prescriptionPharmaciesPutApi.updatePrescriptionPharmacy(
            reservationId = prescriptionId,
            prescriptionPharmacyId = id,
        )
    }

    /**
     * senderId and content may be null and are stored as given. createdAt stays a string and is
     * not parsed here.
     */
    suspend fun saveMessage(
        id: String,
        senderId: String?,
        createdAt: String,
        content: String?,
    ) {
        // The block body discards runExclusive's result, so callers get Unit.
        runExclusive {
            messageDatabase.insertMessage(
                id = id,
                senderId = senderId,
                createdAt = createdAt,
                content = content,
            )
        }
    }
}
