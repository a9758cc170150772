package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import jp.sytatro.kakari_clinic.rest.dto.base.FavoriteClinic
import jp.sytatro.kakari_clinic.rest.dto.base.Patient
import kotlinx.serialization.Serializable

/**
 * アカウント情報のデータクラスです。
 * @param accessToken アクセストークン
 * @param refreshToken リフレッシュトークン
 * @param favoriteClinics お気に入りのクリニック一覧
 * @param patients アカウントの患者一覧
 */
@Serializable
data class Accounts(
    val accessToken: String,
    val refreshToken: String,
    val favoriteClinics: List<FavoriteClinic>,
    val patients: List<Patient>,
): CommonResponse()
