/*
 * Lists the three pick-up time bands; each label holds a newline, so a button shows the band name
 * above its hours.
 */
package jp.sytatro.kakari_clinic.enums

/**
 * The pick-up time bands: code is the API's preferredAcceptTime value, label the button text.
 */
enum class AcceptableTimeTypeEnum(
    val code: String,
    val label: String,
) {

    Morning("morning", "午前\n（〜12:00）"),
    Afternoon("afternoon", "午後\n（12:00〜17:00）"),
    Evening("evening", "夕方以降\n（17:00〜）");

    companion object {
        fun toList() = AcceptableTimeTypeEnum.values().toList()
    }
}
