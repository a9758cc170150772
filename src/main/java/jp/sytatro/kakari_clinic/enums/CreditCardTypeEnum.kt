/*
 * Maps a numeric brand code to a card brand, its label and the masked prefix placed before the
 * trailing digits.
 */
package jp.sytatro.kakari_clinic.enums

enum class CreditCardTypeEnum (
    val brandCode: Int,
    val label: String,
    val prefix: String
) {
    VISA(
        0,
        "VISA",
        "****-****-****-"
    ),
    MASTER(
        1,
        "Mastercard",
        "****-****-****-"
    ),
    AMEX(
        2,
        "AMEX",
        "****-******-*"
    );

    companion object {

        fun getEnum(brandCode: Int): CreditCardTypeEnum {

            // first throws NoSuchElementException when no brand has the code, for example 3.
            return values().first { it.brandCode == brandCode }

        }

    }


}
