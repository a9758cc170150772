/*
 * Four categories, each carrying only its display label, with OTHER last.
 */
package jp.sytatro.kakari_clinic.enums

/** Categories of a request about using the app (ContactItemTypeEnum.ITEM1). */
enum class ContactCategory1TypeEnum(val label: String) {
    ACCOUNT("アカウント・ログイン"),
    PRESCRIPTION("処方せん送信"),
    NOTIFICATION("通知"),
    OTHER("その他");
}
