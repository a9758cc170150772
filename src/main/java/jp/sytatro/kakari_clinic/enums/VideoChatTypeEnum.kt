/*
 * Holds connection states with codes "0" to "3"; enable is true only for CONNECTING and SPEAKING.
 */
package jp.sytatro.kakari_clinic.enums

enum class VideoChatTypeEnum(val code: String, val label: String, val enable: Boolean)  {
    DISCONNECT("0", "切断中", false),
    NON_CONNECT("1", "接続試行中", false),
    CONNECTING("2", "接続中", true),
    SPEAKING("3", "通話中", true)
}
