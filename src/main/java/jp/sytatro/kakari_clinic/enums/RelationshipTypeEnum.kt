/*
 * Looks up a relationship by an integer code from 0 to 5 and throws NoSuchElementException for any
 * other code; only SELF has a non-empty detail.
 */
package jp.sytatro.kakari_clinic.enums

enum class RelationshipTypeEnum(val code: Int, val label: String, val detail: String) {
    SELF(0, "本人", "（本人）"),
    SPOUSE(1, "配偶者", ""),
    CHILDREN(2, "子ども", ""),
    PARENTS(3, "親", ""),
    BROTHER(4, "兄弟", ""),
    OTHER(5, "その他親族", "");

    companion object {
        fun getEnum(code: Int): RelationshipTypeEnum = RelationshipTypeEnum.values().first { it.code == code }
    }
}
