/*
 * Three top-level subjects with labels; ITEM1 to ITEM3 pair with ContactCategory1 to 3.
 */
package jp.sytatro.kakari_clinic.enums

/** What a support request is about; each item has its own list of categories. */
enum class ContactItemTypeEnum(val label: String) {
    ITEM1("アプリの使い方について"),
    ITEM2("予約・診察について"),
    ITEM3("その他");
}
