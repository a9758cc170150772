/*
 * Collects a prescription request for one pharmacy; every field is a plain String except the list
 * of PrescriptionPatientParam entries.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

data class PrescriptionsParam(
    val pharmacySlug: String,
    val preferredAcceptOn: String,
    val preferredAcceptTime: String,
    val preferGenericMedicine: String,
    val comment: String,
    val tel: String,
    val prescriptionPatients: List<PrescriptionPatientParam>,
)
