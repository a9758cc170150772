/*
 * Builds and reads GregorianCalendar dates with 1-based months, converting to and from the
 * zero-based Calendar.MONTH, and compares them. The plain-argument functions forward to the
 * extensions under JvmName names.
 */
package app.ui

import java.util.Calendar
import java.util.GregorianCalendar

object CalendarHelper {
    val instance get() = this

    @JvmName("monthOf")
    fun getMonth(calendar: GregorianCalendar) = calendar.getMonth()

    @JvmName("yearOf")
    fun getYear(calendar: GregorianCalendar) = calendar.getYear()

    @JvmName("isAfterDate")
    fun isAfter(calendar: GregorianCalendar, dateToCompare: GregorianCalendar) = calendar.isAfter(dateToCompare)

    @JvmName("isDifferentDateOf")
    fun isDifferentDate(calendar: GregorianCalendar, selectedDate: Triple<Int, Int, Int>) = calendar.isDifferentDate(selectedDate)

    /**
     * A month of 3 is stored as Calendar.MONTH 2, and getMonth turns it back into 3.
     */
    fun createDate(year: Int, month: Int, day: Int): GregorianCalendar =
        GregorianCalendar(year, month - 1, day)

    fun now(): GregorianCalendar {
        // The current moment in the default time zone and locale.
        return GregorianCalendar()
    }

    fun GregorianCalendar.getMonth(): Int {
        return this.get(Calendar.MONTH) + 1 // Calendar.MONTH is zero-based
    }

    fun GregorianCalendar.getYear(): Int {
        return this.get(Calendar.YEAR)
    }

    fun GregorianCalendar.isAfter(dateToCompare: GregorianCalendar): Boolean {
        // Compares exact milliseconds, so equal instants give false and the time of day counts.
        return this.timeInMillis > dateToCompare.timeInMillis
    }

    fun GregorianCalendar.isDifferentDate(selectedDate: Triple<Int, Int, Int>): Boolean {
        // selectedDate is (year, 1-based month, day); any one field differing gives true, while
        // the time of day is ignored.
        return (this.getYear() != selectedDate.first || this.getMonth() != selectedDate.second || getDayOfMonth(this) != selectedDate.third)
    }

    private fun getDayOfMonth(calendar: GregorianCalendar): Int {
        return calendar.get(Calendar.DAY_OF_MONTH)
    }
}
