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
     * @param reservationId 予約ID
     * @return 指定された予約IDに基づく処方箋薬局の一覧レスポンス
     */
    suspend fun fetchPrescriptionPharmacies(
        reservationId: String,
    ) = runExclusive {
        prescriptionPharmaciesGetApi.fetchCandidatePharmacies(
            reservationId = reservationId
        )
    }

    /**
     * 処方箋薬局を作成する。
     */
    suspend fun postPrescriptionPharmacy(
        reservationId: String,
        name: String,
        tel1: String,
        tel2: String,
        tel3: String,
    ) = runExclusive {
        // reservationId identifies the reservation separately. Only the other four values are
        // wrapped into the request body.
        prescriptionPharmaciesPostApi.createPrescriptionPharmacy(
            reservationId = reservationId,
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
     * @param reservationId 予約ID
     * @param id 処方箋薬局ID
     * @return 指定された予約IDに基づく更新された処方箋薬局のレスポンス
     */
    suspend fun putPrescriptionPharmacy(
        reservationId: String,
        id: String,
    ) = runExclusive {
        // Only the two IDs are sent, and no request body is built for this update.
        prescriptionPharmaciesPutApi.updatePrescriptionPharmacy(
            reservationId = reservationId,
            prescriptionPharmacyId = id,
        )
    }

    suspend fun saveMessage(
        reservationId: String,
        name: String,
        tel: String,
        address: String?,
    ) {
        // Writes the pharmacy into the reservation's cached messages but still goes through
        // runExclusive. The result is discarded, so the method returns Unit, and address may be
        // null.
        runExclusive {
            messageDatabase.insertMessage(
                reservationId = reservationId,
                name = name,
                tel = tel,
                address = address,
            )
        }
    }
}
