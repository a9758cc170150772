/*
 * Resolves a custom-scheme URL to an action. Null or any unmatched string gives NONE.
 */
package jp.sytatro.kakari_clinic.enums

enum class CustomUrlTypeEnum(
    val url: String
) {
    NONE(""),
    MOVE_TO_PRESCRIPTION("exampleapp://move-to-prescription")


    ;

    companion object {

        fun getEnum(url: String?): CustomUrlTypeEnum {
            return values().firstOrNull { it.url == url } ?: NONE
        }
    }
}
