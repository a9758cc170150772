/*
 * Converts between Calendar, Date and date strings with SimpleDateFormat. The extension functions
 * do the work, and the plain functions below only forward to them. A new formatter is built on
 * every call, so no formatter is shared. The Japanese locale is used everywhere except the ISO
 * variants, which use the device default.
 */
package adapters

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendar formatting utilities.
 */
object CalendarFormatter {

    /**
     * Works on a fresh instance, so the receiver does not move. A March 2024 calendar with offset
     * -3 gives "2023-12", because add rolls the year.
     */
    fun Calendar.formatYearMonthOffset(offset: Int): String {
        return Calendar.getInstance()
            .apply {
                time = this@formatYearMonthOffset.time
                add(Calendar.MONTH, offset)
            }
            .let { SimpleDateFormat("yyyy-MM", Locale.JAPANESE).format(it.time) }
    }


    fun Calendar.formatJapaneseDate(): String = SimpleDateFormat("yyyy年M月d日（E）", Locale.JAPANESE).format(time)

    /**
     * Text shorter than eight characters is read as "yyyy-MM" on day 1, and longer text as
     * "yyyy-MM-dd". The parsed Date replaces the whole time, so the result is midnight of that
     * day.
     */
    fun String.parseCalendar(): Calendar {
        return Calendar.getInstance().also {
            if (length < 8) {
                it.time = SimpleDateFormat("yyyy-MM", Locale.JAPANESE).parse(this)!!
            } else {
                it.time = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).parse(this)!!
            }
        }
    }

    fun Calendar.formatMonthYear(): String {
        val format = SimpleDateFormat("MM/yy", Locale.JAPANESE)
        return format.format(time)
    }

    /**
     * When parsing fails, the text is returned unchanged, so "abc" stays "abc" instead of raising
     * an error.
     */
    fun String.reformatDate(beforePattern: String, afterPattern: String): String {
        val date = try {
            SimpleDateFormat(beforePattern, Locale.JAPANESE).parse(this)
        } catch (ex: ParseException) {
            null
        }
        return date?.run {
            SimpleDateFormat(afterPattern, Locale.JAPANESE).format(this)
        } ?: this
    }

    /**
     * After clear, only year and month are set again, so the other fields read as day 1 at
     * 00:00:00.000 of that month.
     */
    fun Calendar.truncateToMonth() {
        val year = get(Calendar.YEAR)
        val month = get(Calendar.MONTH)
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
    }

    /**
     * The month is 0-based as in Calendar.MONTH, so (2024, 0) means the first instant of January
     * 2024.
     */
    fun Calendar.setYearMonth(year: Int, month: Int) {
        clear()
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month)
    }

    /**
     * Throws ParseException when the text does not fit the pattern.
     */
    fun String.parseIsoDateTimeZone(): Date {
        return parseDate("yyyy-MM-dd'T'HH:mm:ssZZZZZ")!!
    }

    fun String.parseIsoDateTimeMillis(): Date {
        return parseDate("yyyy-MM-dd'T'HH:mm:ss.SSSZZZ")!!
    }

    private fun String.parseDate(format: String): Date? = SimpleDateFormat(format, Locale.getDefault()).parse(this)

    fun Date.formatIsoDateTimeZone(): String {
        return formatDate(this, "yyyy-MM-dd'T'HH:mm:ssZZZZZ")
    }

    fun Date.formatIsoDateTimeMillis(): String {
        return formatDate(this, "yyyy-MM-dd'T'HH:mm:ss.SSSZZZ")
    }

    private fun formatDate(date: Date, format: String): String {
        return SimpleDateFormat(format, Locale.getDefault()).format(date)
    }

    fun Calendar.formatYearMonth(): String = SimpleDateFormat("yyyy-MM", Locale.JAPANESE).format(time)

    fun Calendar.formatDayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).format(time)

    /**
     * The same as convertFormat and formatDate(String, String, String); all three forward to
     * reformatDate.
     */
    fun format(date: String, beforePattern: String, afterPattern: String) = date.reformatDate(beforePattern, afterPattern)

    fun convertFormat(date: String, beforePattern: String, afterPattern: String) = date.reformatDate(beforePattern, afterPattern)

    fun parse(date: String) = date.parseCalendar()

    /** "yyyy-MM-dd" to a Calendar at that day's start. */
    fun parseDate(date: String) = date.parseCalendar()

    /** The date as the reservation screens show it, e.g. "2025年4月1日（火）". */
    fun formatDate(calendar: Calendar) = calendar.formatJapaneseDate()

    fun formatDate(dateString: String, inputFormat: String, outputFormat: String) = dateString.reformatDate(inputFormat, outputFormat)

    /** The "yyyy-MM" key of the month [months] away from [calendar]'s. */
    fun addMonths(calendar: Calendar, months: Int) = calendar.formatYearMonthOffset(months)

    fun toMonthKey(calendar: Calendar) = calendar.formatYearMonth()

    fun toDateString(calendar: Calendar) = calendar.formatDayDate()

    /**
     * This name is needed because the extension setYearMonth(Int, Int) compiles to the same JVM
     * signature, (Calendar, int, int), inside this object.
     */
    @JvmName("setCalendarYearMonth")
    fun setYearMonth(calendar: Calendar, year: Int, month: Int) = calendar.setYearMonth(year, month)

    /** The card expiry text, for example "07/27". */
    fun format(calendar: Calendar) = calendar.formatMonthYear()

    /** Moves the calendar to the start of its day. */
    fun clearTime(calendar: Calendar) {
        // Only the time fields are zeroed and the date stays, unlike truncateToMonth, which also
        // resets the day.
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
