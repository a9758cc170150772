package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * 処方時使用薬局
 */
@Serializable
data class PrescriptionPharmacy(
    val name: String, // 薬局名
    val tel: String, // 薬局電話番号
    val address: String? // 薬局住所
) : CommonResponse()
