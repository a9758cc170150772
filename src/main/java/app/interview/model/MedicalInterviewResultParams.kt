package app.interview.model

import jp.sytatro.kakari_clinic.enums.MedicalInterviewErrorReasonEnum
import jp.sytatro.kakari_clinic.enums.MedicalInterviewResultStatusEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 自動問診の結果の内容を保持するクラス
 *
 * @property status 結果のステータス
 * @property errorReason エラーの理由
 * @property statusCode エラー時のステータスコード
 * @property errors エラーメッセージ
 */
@Serializable
@SerialName("jp.sytatro.kakari_clinic.ui.medicalInterview.MedicalInterviewResultParams")
data class MedicalInterviewResultParams(
    val status: MedicalInterviewResultStatusEnum,
    val errorReason: MedicalInterviewErrorReasonEnum?,
    val statusCode: Int?,
    val errors: List<String>?
)
