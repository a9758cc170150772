/*
 * Reads and uploads a patient's health insurance card image, keying each call by patientId and
 * running it inside runExclusive from ExclusiveRunner.
 */
package app.repository

import android.net.Uri
import app.patient.api.HealthInsuranceCardApi
import app.patient.api.HealthInsuranceCardUploadApi
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class HealthInsuranceCardRepository(
    private val healthInsuranceCardGetApi: HealthInsuranceCardApi,
    private val healthInsuranceCardPutApi: HealthInsuranceCardUploadApi,
) : ExclusiveRunner() {
    suspend fun getHealthInsuranceCard(patientId: String) = runExclusive {
        healthInsuranceCardGetApi.getHealthInsuranceCard(patientId)
    }

    /**
     * The Uri is passed unchanged to the upload API.
     */
    suspend fun putHealthInsuranceCard(patientId: String, file: Uri) = runExclusive {
        healthInsuranceCardPutApi.uploadHealthInsuranceCardImage(patientId, file)
    }
}
