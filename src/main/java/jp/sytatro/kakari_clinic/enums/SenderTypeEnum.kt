/*
 * Looks up a sender by a case-sensitive code such as "Clinic"; flag is true only for CLINIC, and
 * an unknown code throws.
 */
package jp.sytatro.kakari_clinic.enums

enum class SenderTypeEnum constructor(val code: String, val label: String, val flag: Boolean) {
    USER("User", "ユーザー側", false),
    CLINIC("Clinic", "クリニック側", true);
    companion object {
        fun getEnum(code: String) = values().first { it.code == code }
    }
}
