/*
 * Resolves a color string to its constant, and the result is never null.
 */
package jp.sytatro.kakari_clinic.enums

enum class OpeningTimeColorTypeEnum(val color: String) {
    NORMAL("normal"),
    BLUE("blue"),
    RED("red");

    companion object {
        fun getEnum(color: String): OpeningTimeColorTypeEnum {
            for (otcte in values()) {
                // The match is case-sensitive, so "Blue" does not match BLUE.
                if (otcte.color == color) {
                    return otcte
                }
            }
            return NORMAL // 未知の色は NORMAL 扱い
        }
    }
}
