/*
 * Two categories with display labels only, OPINION before OTHER.
 */
package jp.sytatro.kakari_clinic.enums

/** Categories of any other request (ContactItemTypeEnum.ITEM3). */
enum class ContactCategory3TypeEnum(val label: String) {
    OPINION("ご意見・ご要望"),
    OTHER("その他");
}
