/*
 * Serializable response for one candidate pharmacy; id, name, tel and address are all required
 * strings with no defaults.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class CandidatePharmacy(
    val id: String,
    val name: String,
    val tel: String,
    val address: String,
) : CommonResponse()
