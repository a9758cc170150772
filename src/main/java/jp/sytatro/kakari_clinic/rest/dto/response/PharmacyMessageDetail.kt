package jp.sytatro.kakari_clinic.rest.dto.response

import jp.sytatro.kakari_clinic.rest.base.CommonResponse
import kotlinx.serialization.Serializable

/**
 * 薬局メッセージ詳細
 * @param pharmacyName 薬局名
 * @param content 本文
 * @param sentAt 送信日時
 * @param tel 薬局電話番号
 * @param prescriptionSlug 関連する処方箋の slug
 */
@Serializable
data class PharmacyMessageDetail(
    val pharmacyName: String,
    val content: String,
    val sentAt: String,
    val tel: String? = null,
    val prescriptionSlug: String? = null,
) : CommonResponse()
