/*
 * Serializable CommonResponse subtype with favorite clinic and patient lists and a device id.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.serialization.Serializable

@Serializable
data class Top(
    val favoriteClinics: List<FavoriteClinic>,
    val patients: List<Patient>,
    val deviceId: String,
    val isDisplayMypageMedicalInterviewSection: Boolean?,
) : CommonResponse()
