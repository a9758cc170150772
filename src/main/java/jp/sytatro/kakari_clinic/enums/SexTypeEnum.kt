/*
 * Maps code 1 or 2 to a sex constant, and any other code throws NoSuchElementException.
 */
package jp.sytatro.kakari_clinic.enums

enum class SexTypeEnum constructor(val code: Int, val label: String) {
    MAN (1, "男性"),
    WOMAN (2, "女性");

    companion object {
        fun getEnum(code: Int): SexTypeEnum = SexTypeEnum.values().first { it.code == code }
    }
}
