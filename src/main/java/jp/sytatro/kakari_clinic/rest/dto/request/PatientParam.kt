/*
 * Serializable patient request body: relationship and sex arrive as integer codes, birthOn as a
 * string, and tel may be omitted.
 */
package jp.sytatro.kakari_clinic.rest.dto.request

import kotlinx.serialization.Serializable

@Serializable
data class PatientParam(
    val lastName: String,
    val firstName: String,
    val lastNameKana: String,
    val firstNameKana: String,
    val relationshipCode: Int,
    val sexCode: Int,
    val birthOn: String,
    val tel: String? = null
)
