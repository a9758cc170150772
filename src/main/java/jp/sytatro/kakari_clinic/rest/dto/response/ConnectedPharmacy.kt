/*
 * Holds one pharmacy's details, hours and status flags as a kotlinx.serialization response type
 * that subclasses CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * Only openPharmacyRemark may be null, and the coordinates are strings, so latitude and longitude
 * must be parsed before any numeric use.
 */
@Serializable
data class ConnectedPharmacy(
    val pharmacySlug: String,
    val name: String,
    val address: String,
    val openPharmacyRemark: String?,
    val todayOpeningTime: String,
    val openingTimes: List<OpeningTime>,
    val tel: String,
    val latitude: String,
    val longitude: String,
    val companyYakubatoContractActive: Boolean,
    val enableOfflineMedicationGuidance: Boolean,
    val blocked: Boolean,
    val cancelled: Boolean,
    val supportElectronicPrescription: Boolean,
) : CommonResponse()
