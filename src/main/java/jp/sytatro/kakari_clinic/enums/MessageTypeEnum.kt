/*
 * Maps a message's string code to its type and label. Codes run from "0" to "10", and getEnum
 * turns any other code into NOT_SUPPORTED.
 */
package jp.sytatro.kakari_clinic.enums

enum class MessageTypeEnum (
    val code: String,
    val label: String
){

    NOT_SUPPORTED("", "未対応"),
    TEXT("0", "テキスト"),
    IMAGE("1", "画像"),
    PDF("2", "PDF"),
    RESERVATION("3", "予約"),
    CLINIC_ANNOUNCEMENT("4", "クリニックからのお知らせ"),
    TELEMEDICINE("5", "オンライン診療室"),
    PAYMENT_DETAILS("6", "支払内容"),
    PAYMENT_RECEIPT("7", "明細書等"),
    INSURANCE_CARD_UPLOAD("8", "保険証アップロード依頼"),
    PRESCRIPTION_PHARMACY("9", "処方せん送付先薬局"),
    KAKARI_MOBILE_APP("10", "kakariモバイルアプリ起動")

    ;

    companion object {
        fun getEnum(code: String): MessageTypeEnum {
            // Codes are compared as whole strings, so "01" does not match IMAGE and gives
            // NOT_SUPPORTED.
            return MessageTypeEnum.values().firstOrNull { it.code == code } ?: NOT_SUPPORTED
        }
    }
}
