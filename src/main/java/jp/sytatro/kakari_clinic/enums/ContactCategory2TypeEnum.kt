/*
 * Four categories with display labels only; VIDEO_CHAT is the online consultation choice and OTHER
 * comes last.
 */
package jp.sytatro.kakari_clinic.enums

/** Categories of a request about reservations and consultations (ContactItemTypeEnum.ITEM2). */
enum class ContactCategory2TypeEnum(val label: String) {
    RESERVATION("予約・キャンセル"),
    VIDEO_CHAT("オンライン診療"),
    PAYMENT("お支払い"),
    OTHER("その他");
}
