/*
 * Three error reasons with no attached data. Each value's meaning is given in its comment.
 */
package jp.sytatro.kakari_clinic.enums

enum class MedicalInterviewErrorReasonEnum {

    /** APIリクエスト失敗 */
    ApiRequestError,

    /** セッションタイムアウト時 */
    SessionTimeout,

    /** 想定外エラー */
    UnexpectedError
}
