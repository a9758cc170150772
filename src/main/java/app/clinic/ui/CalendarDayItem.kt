/*
 * One day cell in an appointment calendar, built from a capacity entry; it derives the
 * day-of-month label and reports taps to its callback.
 */
package app.clinic.ui

import java.text.SimpleDateFormat
import java.util.Locale

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate

class CalendarDayItem(
    private val actions: CalendarDayActions,
    val capacity: AppointmentDate.MonthData.Capacities,
    val past: Boolean,
    selected: Boolean
) {
    val dayLabel: String
    val selected = ObservableBoolean()

    // The names the calendar screen and its cell layout read these under.
    val isSelected get() = selected
    val isPast get() = past

    init {
        this.selected.set(selected)
        // A targetOn that does not parse as yyyy-MM-dd makes parse throw, so construction fails;
        // the "d" pattern drops leading zeros, so day 05 shows as 5.
        val input = SimpleDateFormat("yyyy-MM-dd", Locale.JAPANESE).parse(capacity.targetOn)
        dayLabel = SimpleDateFormat("d", Locale.JAPANESE).format(input!!)
    }

    fun select() {
        // Taps on days whose capacity code is not enabled are ignored.
        if (!capacity.capacityCode.enable) return
        actions.onSelect(capacity.targetOn)
    }

    interface CalendarDayActions {
        fun onSelect(targetOn: String)
    }
}
