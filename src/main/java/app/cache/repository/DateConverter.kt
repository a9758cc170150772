/*
 * fromTimestamp is the same Long-to-Date step as toDate, and toTimestamp is the reverse, so a
 * stored Date comes back exact to the millisecond.
 */
package app.cache.repository

import java.util.Date

/**
 * Room の型変換：Date は 1970 年からのミリ秒（INTEGER 列）で保存する。null は null のまま。
 */
object DateConverter {

    @JvmStatic
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    @JvmStatic
    fun fromTimestamp(value: Long?): Date? = toDate(value)

    @JvmStatic
    fun toTimestamp(date: Date?): Long? = date?.time
}
