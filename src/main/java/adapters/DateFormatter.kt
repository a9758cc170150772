/*
 * A new SimpleDateFormat is made on every call, so no formatter state is shared between calls or
 * threads.
 */
package adapters

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object DateFormatter {
    /** The date in its short numeric form, e.g. 2024/05/01. */
    fun formatDateCondensed(calendar: Calendar): String =
        SimpleDateFormat("yyyy/MM/dd", Locale.JAPANESE).format(calendar.time)
}
