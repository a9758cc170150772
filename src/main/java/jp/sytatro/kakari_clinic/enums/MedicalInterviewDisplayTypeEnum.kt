/*
 * Maps a screen-type string to a display target. getEnum returns None for any unmatched string,
 * and "none" maps to None as well.
 */
package jp.sytatro.kakari_clinic.enums

enum class MedicalInterviewDisplayTypeEnum (
    val type: String,
) {
    None("none"),
    Top("medical_interview_top"),
    AnswerDetail("medical_interview_answer_detail")

    ;

    companion object {
        fun getEnum(type: String): MedicalInterviewDisplayTypeEnum {
            return MedicalInterviewDisplayTypeEnum.values().firstOrNull { it.type == type } ?: None
        }
    }
}
