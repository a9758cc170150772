/*
 * Combines remote prescription and pharmacy calls with cached patient data and stored preferences.
 * Network calls run through runExclusive from ExclusiveRunner. Reads from the database and
 * DataStorePreferences take only the first emission of each flow. savePrescriptions sends a
 * prescription and then records the generic-medicine choice, child weights and a timestamp, which
 * isOlderThanOneHour later compares against the clock.
 */
package app.repository

import app.patient.api.AcceptPharmacyService
import app.patient.api.PrescriptionCreateService
import app.cache.repository.PatientDatabase
import jp.sytatro.kakari_clinic.enums.GenericChemicalTypeEnum
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner
import jp.sytatro.kakari_clinic.rest.dto.request.PrescriptionsParam
import mapper.toModel
import mapper.toModelList
import app.flow.DataStorePreferences
import kotlinx.coroutines.flow.first

class PrescriptionRepository(
    private val acceptPharmacyApi: AcceptPharmacyService,
    private val prescriptionsApi: PrescriptionCreateService,
    private val patientDatabase: PatientDatabase,
    private val dataStorePreferences: DataStorePreferences
) : ExclusiveRunner() {

    suspend fun acceptPharmacy(id: String) = runExclusive {
        acceptPharmacyApi.fetchAcceptPharmacy(id)
    }

    /**
     * Returns null when the status flow first emits null; otherwise maps the value to a model.
     */
    suspend fun loadPharmacyStatus() = patientDatabase.observePharmacyStatus()
        .first()
        ?.toModel()

    suspend fun loadPrescriptionList() = patientDatabase.observePrescriptions()
        .first()
        .toModelList()

    suspend fun loadPreferredGenericType(): GenericChemicalTypeEnum? = dataStorePreferences.observeGenericChemicalType()
        .first()
        ?.let { GenericChemicalTypeEnum.getEnum(it) }

    suspend fun isOlderThanOneHour(): Boolean {
        val nowMilli = System.currentTimeMillis()
        val preferencesDateMilli = dataStorePreferences.observeTimestamp()
            .first()

        // 60 * 60 * 1000 is one hour in milliseconds, so a difference of 3,600,001 gives true and
        // exactly 3,600,000 gives false.
        return (nowMilli - preferencesDateMilli) > 60 * 60 * 1000
    }

    suspend fun savePrescriptions(param: PrescriptionsParam) {
        runExclusive {
            prescriptionsApi.createPrescription(param)
            dataStorePreferences.savePreferGenericMedicine(param.preferGenericMedicine)

            // Only patients under 15 with a known weight get their weight stored
            for (patient in param.prescriptionPatients.filter { it.under15 && it.weight != null }) {
                patientDatabase.updatePatientWeight(patient.patientId, patient.weight!!)
            }

            // Saved last, so the timestamp is written only if the API call and the local updates
            // finish without throwing.
            dataStorePreferences.saveTimestamp()
        }
    }
}
