/*
 * Serializable response that lists consultation rooms and extends CommonResponse.
 */
package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * 利用可能な診療科一覧取得
 */
@Serializable
data class ConsultationRooms(
    val consultationRooms: List<Rooms>
) : CommonResponse() {
    /**
     * Each room carries only a non-null id and name.
     */
    @Serializable
    data class Rooms(
        val id: String,
        val name: String
    )
}
