/*
 * Two-valued outcome, Success or Failure, with no attached data.
 */
package jp.sytatro.kakari_clinic.enums

enum class MedicalInterviewResultStatusEnum {
    /* 成功時 */
    Success,
    /* 失敗時 */
    Failure,
}
