/*
 * Looks up an operation status by its code string, and an unknown code makes first throw
 * NoSuchElementException.
 */
package jp.sytatro.kakari_clinic.enums

enum class OperationStatusTypeEnum constructor(val code: String, val label: String)  {
    OPEN("0", "通常利用"),
    NON_MEMBERSHIP("1", "非加盟");
    companion object {
        fun getEnum(code: String) = entries.first { it.code == code }
    }
}
