package app.ui

import java.util.Calendar
import java.util.GregorianCalendar

object CalendarHelper {
    val instance get() = this

    fun createDate(year: Int, month: Int, day: Int): GregorianCalendar =
        GregorianCalendar(year, month - 1, day)

    fun now(): GregorianCalendar {
        return GregorianCalendar()
    }

    fun getMonth(calendar: GregorianCalendar): Int {
        return calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH is zero-based
    }

    fun getYear(calendar: GregorianCalendar): Int {
        return calendar.get(Calendar.YEAR)
    }

    fun isAfter(calendar: GregorianCalendar, dateToCompare: GregorianCalendar): Boolean {
        // This compares instants, so the time of day counts, and equal instants return false.
        return calendar.timeInMillis > dateToCompare.timeInMillis
    }

    fun isDifferentDate(calendar: GregorianCalendar, selectedDate: Triple<Int, Int, Int>): Boolean {
        // The Triple holds the year, the 1-based month and the day, and any field that differs
        // returns true.
        return (getYear(calendar) != selectedDate.first || getMonth(calendar) != selectedDate.second || getDayOfMonth(calendar) != selectedDate.third)
    }

    private fun getDayOfMonth(calendar: GregorianCalendar): Int {
        return calendar.get(Calendar.DAY_OF_MONTH)
    }
}
