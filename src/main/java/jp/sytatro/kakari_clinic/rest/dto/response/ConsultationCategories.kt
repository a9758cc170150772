/*
 * Response model decoded with kotlinx.serialization: a description plus a list of consultation
 * categories, extending CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * 利用可能な相談カテゴリ一覧取得
 */
@Serializable
data class ConsultationCategories(
    val description: String,
    val consultationCategories: List<Categories>
) : CommonResponse() {
    /**
     * One category entry; callers must handle null for the caution and reservation charge text.
     */
    @Serializable
    data class Categories(
        val id: String,
        val name: String,
        val caution: String?,
        val reservationChargeText: String?
    )
}
