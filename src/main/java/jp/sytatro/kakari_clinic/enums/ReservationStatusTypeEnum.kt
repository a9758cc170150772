/*
 * Looks up a reservation status by its code string and throws NoSuchElementException when nothing
 * matches.
 */
package jp.sytatro.kakari_clinic.enums

enum class ReservationStatusTypeEnum constructor(val code: String, val label: String, val buttonText: String, val enable: Boolean) {
    CHANGEABLE("0", "変更可能", "予約の確認・キャンセル", true),
    CANNOT_BE_CHANGED("1", "キャンセル不可時間", "予約の確認・キャンセル", true),
    /**
     * CANCEL is the only status whose enable is false, and its button text differs from the other
     * two.
     */
    CANCEL("2", "キャンセル済み", "キャンセル済", false);

    companion object {
        fun getEnum(code: String): ReservationStatusTypeEnum = values().first { it.code == code }
    }
}
