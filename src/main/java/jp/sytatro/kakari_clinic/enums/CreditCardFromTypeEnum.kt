/*
 * Lists the two screens a card flow can start from, each with a display label.
 */
package jp.sytatro.kakari_clinic.enums

enum class CreditCardFromTypeEnum (
    val label: String
) {

    RESERVATION("予約"),
    MY_PAGE("マイページ")

}
