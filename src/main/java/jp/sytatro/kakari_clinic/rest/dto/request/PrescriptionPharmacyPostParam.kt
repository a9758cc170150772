/*
 * Serializable body pairing a pharmacy name with three separate tel strings.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

@kotlinx.serialization.Serializable
data class PrescriptionPharmacyPostParam(
    val name: String,
    val tel1: String,
    val tel2: String,
    val tel3: String
)
