/*
 * Maps a typed card number to a brand by its leading digits and gives each brand its expected
 * number and security-code lengths. getEnum is the only lookup, and UNKNOWN keeps a 16-digit
 * number and 4-digit code layout.
 */
package jp.sytatro.kakari_clinic.enums

enum class CreditCardEditTypeEnum (
    val label: String,
    val numberLength: Int,
    val cvcLength: Int
) {
    VISA(
        "VISA",
        16,
        3
    ),
    MASTER(
        "Mastercard",
        16,
        3
    ),
    AMEX(
        "AMEX",
        15,
        4
    ),
    UNKNOWN(
        "",
        16,
        4
    );

    companion object {

        private const val VISA_NUMBER = "4"
        private val MASTER_NUMBER = listOf("51", "52", "53", "54", "55")
        private val AMEX_NUMBER = listOf("34", "37")

        fun getEnum(number: String): CreditCardEditTypeEnum {

            /** 入力されているカードナンバーの先頭番号 */
            val topNumber = number.take(2)

            // Visa is checked on the first digit only, so "5412" gives MASTER through "54", "4"
            // alone gives VISA, and empty input gives UNKNOWN.
            return if (VISA_NUMBER.contentEquals(topNumber.take(1))) {
                VISA
            } else if (MASTER_NUMBER.contains(topNumber)) {
                MASTER
            } else if (AMEX_NUMBER.contains(topNumber)) {
                AMEX
            } else {
                UNKNOWN
            }

        }

    }

}
