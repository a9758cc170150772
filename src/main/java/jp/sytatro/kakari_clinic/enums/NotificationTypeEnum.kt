/*
 * Maps a notification's host string to its type, which also carries a code, a display label, and a
 * channel name and channel label. getEnum falls back to NONE for null or an unmatched host.
 */
package jp.sytatro.kakari_clinic.enums

import kotlinx.serialization.SerialName

enum class NotificationTypeEnum (
    val code: String,
    val host: String,
    val label: String,
    val channelName: String,
    val channelLabel: String
) {
    NONE(
        "-1",
        "",
        "",
        "",
        ""
    ),
    MESSAGE(
        "0",
        "messages",
        "メッセージ",
        "MESSAGE_CHANNEL",
        "メッセージ用プッシュ通知"
    ),
    INFO(
        "1",
        "info",
        "お知らせ",
        "INFO_CHANNEL",
        "お知らせ用プッシュ通知"
    ),
    HOME(
        "2",
        "home",
        "アプリ起動",
        "",
        ""
    ),
    /**
     * PHARMACY_MESSAGES reuses INFO's label, channel name and channel label and differs only in
     * code and host.
     */
    PHARMACY_MESSAGES(
        "3",
        "pharmacy_messages",
        "お知らせ",
        "INFO_CHANNEL",
        "お知らせ用プッシュ通知"
    ),
    /**
     * Only this value has a SerialName, and it equals its host. Other values keep their declared
     * names when serialized.
     */
    @SerialName("prescription_send_promotion")
    PRESCRIPTION_SEND_PROMOTION(
        "4",
        "prescription_send_promotion",
        "処方せん送信のおすすめ",
        "PRESCRIPTION_SEND_PROMOTION_CHANNEL",
        "処方せん送信のおすすめ"
    ),

    ;

    companion object {

        fun getEnum(host: String?): NotificationTypeEnum {
            // Lookup is by host, not by code. All six hosts differ, so at most one value matches;
            // for example, "info" gives INFO.
            return values().firstOrNull { it.host == host } ?: NONE
        }

    }


}
