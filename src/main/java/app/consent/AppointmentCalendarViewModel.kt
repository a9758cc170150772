/*
 * Drives a month calendar of bookable days from saved arguments and fetched capacities. The init
 * block reads the selected date and the first AppointmentDate from the SavedStateHandle, caches
 * capacity lists by month key, and builds the day items for the month holding the selected date.
 * Moving a month shifts currentMonth, rebuilds the day items from the cache, then fetches
 * capacities around the new month and recomputes the previous and next flags. Picking a day
 * updates selectedDate and every item's selection flag, while dismiss and apply go out as
 * single-shot events.
 */
package app.consent

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import app.clinic.ui.CalendarDayItem.CalendarDayActions
import app.clinic.ui.CalendarDayItem
import app.repository.BookingViewModel
import data.SingleLiveEvent
import java.util.Calendar
import java.util.HashMap
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate
import kotlinx.coroutines.launch
import adapters.CalendarFormatter

/**
 * View Model for the appointment calendar
 */
class AppointmentCalendarViewModel(savedState: SavedStateHandle, private val reservationModel: BookingViewModel) :
    BaseViewModel(), CalendarDayActions {

    // Category Id
    private val categoryId: String = savedState.get<String>("KEY_CATEGORY_ID")!!

    // Doctor Id
    val doctorId: String? = savedState.get<String>("KEY_DOCTOR_ID")

    // Target Date
    private val selectDateMillis: Long
    /**
     * Filled from the server's today string each time capacities are merged, not from the device
     * clock.
     */
    val today = ObservableField<Calendar>()
    val currentMonth = ObservableField<Calendar>()
    val selectedDate = ObservableField<Calendar>()

    // Capacities of days
    val calendarDays: ObservableList<CalendarDayItem> = ObservableArrayList()
    val canGoPrevious = ObservableBoolean()
    val canGoNext = ObservableBoolean()
    private val appointmentDate: AppointmentDate = savedState.get<AppointmentDate>("KEY_APPOINTMENT_DATE")!!
    /**
     * Capacity lists keyed by the month string in each response; a fetch overwrites the three
     * months it returns and keeps other cached months.
     */
    private val capacitiesByMonth = HashMap<String, List<AppointmentDate.MonthData.Capacities>>()
    val noAvailability = ObservableBoolean()

    // Navigation Events
    private val navigationEventSource = SingleLiveEvent<BaseViewModel.Signal>()
    val navigationEvents: LiveData<BaseViewModel.Signal>

    // Selection Events
    private val selectionEventSource = SingleLiveEvent<Calendar>()
    val selectionEvents: LiveData<Calendar>

    private fun loadAppointmentDate() {
        // Does nothing while no month is set.
        val target = currentMonth.get() ?: return
        // The day list is not rebuilt here, so it keeps the items built from the cache before this
        // fetch; only the flags and availability follow the response.
        viewModelScope.launch(coroutineContext) {
            val appointmentDate =
                reservationModel.fetchDailyCapacities(categoryId, target, doctorId)
            updateMonthCapacities(appointmentDate)
            updateNavigationState()
            updateNoAvailability(appointmentDate)
        }
    }

    private fun updateMonthCapacities(appointmentDate: AppointmentDate) {
        today.set(CalendarFormatter.parse(appointmentDate.today))
        // Previous, target and next month each replace their own cache entry.
        appointmentDate.previousMonth.let { capacitiesByMonth[it.month] = it.capacities }
        appointmentDate.targetMonth.let { capacitiesByMonth[it.month] = it.capacities }
        appointmentDate.nextMonth.let { capacitiesByMonth[it.month] = it.capacities }
    }

    private fun updateNavigationState() {
        // Example: with currentMonth in March, this looks up February's key; a missing entry or an
        // empty list sets canGoPrevious to false.
        capacitiesByMonth[CalendarFormatter.addMonths(currentMonth.get()!!, -1)].let {
            canGoPrevious.set(it != null && it.isNotEmpty())
        }
        capacitiesByMonth[CalendarFormatter.addMonths(currentMonth.get()!!, 1)].let {
            canGoNext.set(it != null && it.isNotEmpty())
        }
    }

    private fun updateNoAvailability(appointmentDate: AppointmentDate) {
        // True when no day in the target month has an enabled capacity code, including when that
        // month's list is empty.
        noAvailability.set(
            appointmentDate.targetMonth.capacities.firstOrNull { it.capacityCode.enable } == null
        )
    }

    private fun rebuildCalendarDays() {
        val month = CalendarFormatter.toMonthKey(currentMonth.get()!!)
        val selection = CalendarFormatter.toDateString(selectedDate.get()!!)
        calendarDays.clear()
        // Needs the current month cached, or the !! throws. The index / 7 % 2 value alternates by
        // week row: indexes 0–6 give true, 7–13 false, 14–20 true.
        calendarDays.addAll(
            capacitiesByMonth[month]!!.mapIndexed { index, capacities ->
                CalendarDayItem(
                    this@AppointmentCalendarViewModel,
                    capacities,
                    index / 7 % 2 == 0,
                    selection == capacities.targetOn
                )
            }
        )
        // Recomputed from the cache so the buttons match the new month before any fetch returns.
        updateNavigationState()
    }

    //
    // CalendarDayActions implementation
    //
    override fun onSelect(targetOn: String) {
        selectedDate.set(CalendarFormatter.parse(targetOn))
        // An item is marked selected only where its targetOn string equals the chosen one.
        for (c in calendarDays) {
            c.isSelected.set(c.capacity.targetOn == targetOn)
        }
    }

    fun moveToNextMonth(): Boolean {
        // Returns false and changes nothing when the next month is not allowed.
        return if (!canGoNext.get()) false else {
            currentMonth.get()!!.run {
                // The same Calendar is mutated in place, and ObservableField.set ignores a value
                // equal to the current one, so clearing to null first makes setting it back notify
                // observers.
                currentMonth.set(null)
                add(Calendar.MONTH, 1)
                currentMonth.set(this)
                rebuildCalendarDays()
            }.also {
                loadAppointmentDate()
            }
            true
        }
    }

    fun moveToPreviousMonth(): Boolean {
        // Mirrors moveToNextMonth, one month back.
        return if (!canGoPrevious.get()) false else {
            currentMonth.get()!!.run {
                currentMonth.set(null)
                add(Calendar.MONTH, -1)
                currentMonth.set(this)
                rebuildCalendarDays()
            }.also {
                loadAppointmentDate()
            }
            true
        }
    }

    fun requestDismiss() {
        navigationEventSource.postValue(BaseViewModel.Signal)
    }

    fun emitSelectedDate() {
        // Throws if no date is selected; init always sets one.
        selectionEventSource.postValue(selectedDate.get()!!)
    }

    /**
     * Order matters: selectedDate, currentMonth and the first AppointmentDate's months must all be
     * in place before rebuildCalendarDays dereferences them. currentMonth is a clone, so month
     * moves never change selectedDate.
     */
    init {
        // prepare the calendar
        val selectDate = Calendar.getInstance().apply {
            timeInMillis = savedState.get<Long>(
                "KEY_SELECT_DATE"
            )!!
        }
        selectDateMillis = selectDate.timeInMillis
        selectedDate.set(selectDate)
        currentMonth.set(selectDate.clone() as Calendar)
        updateMonthCapacities(appointmentDate)
        rebuildCalendarDays()
        navigationEvents = navigationEventSource
        selectionEvents = selectionEventSource
    }

    // The names the calendar dialog's layout calls.
    fun onPreviousMonthClick() = moveToPreviousMonth()

    fun onNextMonthClick() = moveToNextMonth()

    fun onDismissClick() = requestDismiss()

    fun onApplyClick() = emitSelectedDate()
}
