/*
 * Maps the API's activation-state string to an entry by exact, case-sensitive code match, so
 * "pending" or null both yield NONE.
 */
package jp.sytatro.kakari_clinic.enums

/** State of the account's e-mail address: none registered, sent but not confirmed, confirmed. */
enum class ActivationStateTypeEnum(val code: String) {
    NONE("NONE"),
    PENDING("PENDING"),
    ACTIVATED("ACTIVATED");

    companion object {
        /** An unknown or missing state counts as NONE. */
        fun getEnum(code: String?): ActivationStateTypeEnum = entries.firstOrNull { it.code == code } ?: NONE
    }
}
