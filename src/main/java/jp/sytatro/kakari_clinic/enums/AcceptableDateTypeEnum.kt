/*
 * Lists the three pick-up day choices with display labels; toList() returns them in declaration
 * order.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * The days a prescription can be picked up on, in the order the API lists its acceptable dates
 * (today first).
 */
enum class AcceptableDateTypeEnum(
    val label: String,
) {

    Today("今日"),
    Tomorrow("明日"),
    DayAfterTomorrow("明後日");

    companion object {
        fun toList() = AcceptableDateTypeEnum.values().toList()
    }
}
