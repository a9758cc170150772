/*
 * Converts a Calendar's DAY_OF_WEEK field into a weekday with a one-character Japanese label.
 * toDayOfWeek reads the field and passes it to toEnum.
 */
package jp.sytatro.kakari_clinic.enums

import java.util.Calendar

enum class DayOfWeekTypeEnum (
    val label: String
){
    SUNDAY("日"),
    MONDAY("月"),
    TUESDAY("火"),
    WEDNESDAY("水"),
    THURSDAY("木"),
    FRIDAY("金"),
    SATURDAY("土")
    ;

    companion object {

        fun toDayOfWeek(calendar: Calendar): DayOfWeekTypeEnum {

            val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

            return toEnum(dayOfWeek)

        }

        /** 想定外の値は日曜日として扱う */
        fun toEnum(dayOfWeek: Int) : DayOfWeekTypeEnum {

            // The numbers follow Calendar's constants from SUNDAY = 1 to SATURDAY = 7, and the
            // declaration order matches, so the ordinal is the value minus one.
            return when(dayOfWeek){
                1 -> SUNDAY
                2 -> MONDAY
                3 -> TUESDAY
                4 -> WEDNESDAY
                5 -> THURSDAY
                6 -> FRIDAY
                7 -> SATURDAY
                else -> SUNDAY
            }
        }

    }
}
