/*
 * Maps a type string to its enum constant, or to null when no constant matches.
 */
package jp.sytatro.kakari_clinic.enums

enum class OpenMobileAppTypeEnum (val type: String) {
    KAKARI("kakari"),
    SUGI("sugi");

    companion object {
        fun getEnum(type: String?): OpenMobileAppTypeEnum? {
            val omates = OpenMobileAppTypeEnum.values()
            val len = omates.size
            for (i in 0 until len) {
                val omate = omates[i]
                // The match is case-sensitive, and null equals no type, so "Kakari" or null
                // returns null.
                if (omate.type == type) {
                    return omate
                }
            }
            return null
        }
    }
}
