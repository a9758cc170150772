/*
 * A plain enum of three constants with no fields and no lookup method.
 */
package jp.sytatro.kakari_clinic.enums

enum class ViewerTypeEnum {
    MESSAGE,
    PAYMENT_RECEIPT,
    PRESCRIPTION_SEND
}
