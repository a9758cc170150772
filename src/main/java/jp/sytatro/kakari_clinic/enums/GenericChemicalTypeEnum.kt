/*
 * Holds three preference choices, each with a string code and label. getEnum returns null for an
 * unknown code rather than a default value.
 */
package jp.sytatro.kakari_clinic.enums

enum class GenericChemicalTypeEnum (
    val code: String,
    val label: String,
) {

    Yes("yes","希望する"),
    No("no","希望しない"),
    Whichever("whichever","おまかせ");

    companion object {
        fun toList() = GenericChemicalTypeEnum.values().toList()

        fun getEnum(code: String): GenericChemicalTypeEnum? {
            return toList().firstOrNull { it.code == code }
        }

    }
}
