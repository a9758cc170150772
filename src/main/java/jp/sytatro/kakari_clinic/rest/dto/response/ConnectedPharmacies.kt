/*
 * Response body holding a list of ConnectedPharmacy entries, extending CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * Serialized with kotlinx.serialization under the property name "pharmacies".
 */
@Serializable
data class ConnectedPharmacies(
    val pharmacies: List<ConnectedPharmacy>
) : CommonResponse()
