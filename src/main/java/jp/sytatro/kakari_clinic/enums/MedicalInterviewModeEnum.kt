/*
 * Names the ways a medical interview can be opened, each with a mode string. There is no lookup
 * from the string back to a value.
 */
package jp.sytatro.kakari_clinic.enums

enum class MedicalInterviewModeEnum(
    val mode: String
    ) {

        /** 問診トップ画面(予約完了画面から遷移した場合) */
        ReservationCompletion("reservation_completion"),
        /** 問診トップ画面(予約詳細からの遷移) */
        ReservationDetail("reservation_detail"),

        /** 直接【回答画面】に遷移 */
        NewMedicalInterview("new_medical_interview"),
}
