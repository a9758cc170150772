/*
 * Maps billingTypeCode to an entry: null matches NONE's own null code, and an unlisted value such
 * as 3 falls back to NONE.
 */
package jp.sytatro.kakari_clinic.enums

/** How a consultation is paid (the reservation's billingTypeCode). */
enum class BillingTypeCodeEnum(val code: Int?) {
    CREDIT_CARD(1),
    CUSTOMER_SERVICE(2),
    NONE(null);

    companion object {
        /** An unknown or missing code is NONE. */
        fun getEnum(code: Int?): BillingTypeCodeEnum = values().firstOrNull { it.code == code } ?: NONE
    }
}
