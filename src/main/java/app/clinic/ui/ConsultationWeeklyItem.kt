/*
 * Weekly consultation schedule for one time type: load turns a day's rooms into row items in the
 * observable rooms list and formats special closing dates for display.
 */
package app.clinic.ui

import adapters.CalendarFormatter
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import jp.sytatro.kakari_clinic.enums.ConsultationTimeTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.ConsultationWeekly

class ConsultationWeeklyItem(
    val timeType: ConsultationTimeTypeEnum
) {
    val rooms: ObservableList<ConsultationWeeklyRoomListItem> = ObservableArrayList()

    private fun formatSpecialClosingDays(dates: List<String>): String? {
        // With no closing days this gives null rather than an empty string; otherwise two
        // yyyy-MM-dd dates come out as "M/d, M/d".
        return if (dates.isEmpty()) {
            null
        } else {
            dates.joinToString(", ") { formatDate(it) }
        }
    }

    private fun formatDate(date: String): CharSequence {
        return CalendarFormatter.convertFormat(date, "yyyy-MM-dd", "M/d")
    }

    fun load(item: ConsultationWeekly.DayOfTheWeek) {
        // Clearing first makes each load replace the list rather than append to it.
        rooms.clear()
        rooms.addAll(
            item.rooms.map {
                ConsultationWeeklyRoomListItem(
                    memo = it.memo,
                    roomName = it.roomName,
                    closed = it.closed,
                    specialClosindJoinDays = formatSpecialClosingDays(it.specialClosingDays),
                    consultationDayTimes = it.consultationDayTimes
                )
            }
        )
    }
}
