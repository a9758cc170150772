/*
 * Serializable response that wraps the list of candidate pharmacies returned to the client.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

@Serializable
data class CandidatePharmacies(
    val pharmacies: List<CandidatePharmacy>,
) : CommonResponse()
