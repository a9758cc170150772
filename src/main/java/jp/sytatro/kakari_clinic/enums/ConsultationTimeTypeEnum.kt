/*
 * Each tab gets a short label and a private spoken description. number and getCode() both give
 * ordinal + 1, so MONDAY is 1 and HOLIDAY is 8.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * 診療時間画面のタブ（曜日と祝日）。並び順がタブとページの並び順
 * @param label タブに表示する短い名前
 */
enum class ConsultationTimeTypeEnum(
    val label: String,
    private val description: String
) {
    MONDAY("月", "月曜日"),
    TUESDAY("火", "火曜日"),
    WEDNESDAY("水", "水曜日"),
    THURSDAY("木", "木曜日"),
    FRIDAY("金", "金曜日"),
    SATURDAY("土", "土曜日"),
    SUNDAY("日", "日曜日"),
    HOLIDAY("祝", "祝日");

    /** ページャーでの位置。先頭に折り返し用のページが1枚あるので1から */
    val number: Int get() = ordinal + 1

    /** タブの番号（1から） */
    fun getCode(): Int = ordinal + 1

    /**
     * This is the only way to read the private description from outside the enum.
     */
    companion object {
        /** 読み上げ用の名前 */
        fun getContentDescription(type: ConsultationTimeTypeEnum): String = type.description
    }
}
