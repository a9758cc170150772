/*
 * Shows the bookable time slots of one clinic day and lets the user pick a slot, move a day
 * forward or back, or open a calendar of daily capacity. The chain runs from a date put into
 * selectedDateInput, to one fetch of band capacities for that day, to LiveData values split from
 * that reply: day label, hours, minutes, flattened slot rows, availability, closure and
 * next/previous flags. The parsed day of the reply (targetDateLive) is the anchor that day
 * stepping, confirmation and the calendar load read back. Day stepping also marks a pending reload
 * that flushPendingReload turns into a navigation signal.
 */
package jp.sytatro.kakari_clinic.ui.medicalReservation.reservation

import adapters.CalendarFormatter
import adapters.requireValue
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import app.clinic.ui.AppointmentTimeItem
import jp.sytatro.kakari_clinic.enums.AppointmentCapacityTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentDate
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentTime
import kotlinx.coroutines.launch
import app.repository.BookingViewModel
import java.util.Calendar

class ReservationViewModel(
    savedState: SavedStateHandle,
    private val reservationModel: BookingViewModel
) : BaseViewModel()
{
    // Set when the day was changed by the next/previous buttons; consumed by flushPendingReload()
    private var pendingCalendarReload = false

    private val categoryId: String = savedState.get("KEY_CATEGORY_ID") ?: ""
    private val doctorId: String? = savedState.get("KEY_DOCTOR_ID")

    /**
     * The single input of the chain; each new value, null included, starts a new fetch through
     * appointmentTimes.
     */
    private val selectedDateInput = MutableLiveData<Calendar?>()

    /**
     * Every derived value below observes this one LiveData, so each date change fetches once, not
     * once per derived value.
     */
    private val appointmentTimes =
        Transformations.switchMap(selectedDateInput, ::createTimesSource)

    val specialClosedLive = Transformations.switchMap(appointmentTimes, ::createSpecialClosedSource)
    /**
     * Holds the day the reply covers, which may differ from the input (for example when null was
     * given). It only has a value once formattedDate has an active observer, because switchMap
     * subscribes to its source only while active. The methods below that call requireValue on it
     * depend on that.
     */
    private val targetDateLive =
        Transformations.switchMap(appointmentTimes, ::createTargetDateSource)
    private val formattedDateLive =
        Transformations.switchMap(targetDateLive, ::createFormattedDate)

    val selectedAppointment = ObservableField<AppointmentTimeItem>()
    private val hoursLive = Transformations.switchMap(appointmentTimes, ::createHoursSource)
    private val minutesLive = Transformations.switchMap(appointmentTimes, ::createMinutesSource)
    private val timeRowsLive = Transformations.switchMap(appointmentTimes, ::createTimeRows)
    private val hasAvailableSlotsLive = Transformations.switchMap(timeRowsLive, ::createHasAvailableSource)

    private val hasPreviousLive = Transformations.switchMap(appointmentTimes, ::createHasPreviousSource)
    private val hasNextLive = Transformations.switchMap(appointmentTimes, ::createHasNextSource)

    private val calendarDataLive = MutableLiveData<ShowCalendarViewModelData>()
    private val confirmLive = MutableLiveData<Signal>()

    val timeRows: LiveData<List<AppointmentTimeItem>> get() = timeRowsLive

    val formattedDate: LiveData<String> get() = formattedDateLive

    val hasNext: LiveData<Boolean> get() = hasNextLive

    val hasPrevious: LiveData<Boolean> get() = hasPreviousLive

    val hours: LiveData<List<String>> get() = hoursLive

    val minutes: LiveData<List<String>> get() = minutesLive

    val confirmEvent: MutableLiveData<Signal> get() = confirmLive

    val navigationEvents = SingleLiveEvent<Signal>()

    fun emitNavigationEvent() {
        navigationEvents.value = Signal
    }

    val calendarData: MutableLiveData<ShowCalendarViewModelData> get() = calendarDataLive

    // Emits true when no slot of the day can be booked
    val hasAvailableSlots: LiveData<Boolean> get() = hasAvailableSlotsLive

    fun flushPendingReload()
    {
        if (pendingCalendarReload)
        {
            // The signal goes out only after a next/previous click, so a flush after a plain
            // calendar pick does nothing.
            mutableNavigation.value = Signal

            pendingCalendarReload = false
        }
    }

    fun selectDate(calendar: Calendar)
    {
        selectedDateInput.value = calendar
    }

    /**
     * The first load, once per screen: the given day, or with null the first day that has a free
     * slot, which the server picks.
     */
    fun setup(date: Calendar?)
    {
        // isInitialized turns true on any set, null too, so later calls keep the day already
        // chosen.
        if (!selectedDateInput.isInitialized) selectedDateInput.value = date
    }

    fun confirmSelection()
    {
        // With no slot picked the call is a no-op.
        val doctor = selectedAppointment.get() ?: return

        reservationModel.setDoctor(doctor)

        // The day comes from the reply and not from the input, so a null first load still stores a
        // real date.
        reservationModel.date = targetDateLive.requireValue()

        // The confirm event fires only when the room and category are both already set on the
        // shared booking model.
        if (reservationModel.room != null && reservationModel.category != null)
        {
            confirmLive.value = Signal
        }
    }

    fun loadAvailability()
    {
        // The fetch runs on the work context, so the result goes back with postValue.
        viewModelScope.launch(workContext()) {
            val itemDate = targetDateLive.requireValue()

            val appointmentDate = reservationModel.fetchDailyCapacities(categoryId, itemDate, doctorId)

            calendarDataLive.postValue(ShowCalendarViewModelData(categoryId, targetDateLive.requireValue().timeInMillis, appointmentDate, doctorId))
        }
    }

    fun onDateSelected(selectDay: Calendar)
    {
        selectedAppointment.set(null)

        selectDate(selectDay)
    }

    fun onNextDayClicked()
    {
        selectedAppointment.set(null)

        // The clone keeps the Calendar held by targetDateLive unchanged; add rolls over month
        // ends, e.g. 31 January plus one day gives 1 February.
        val calendar = (targetDateLive.requireValue().clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }

        selectDate(calendar)

        // The flag is set after the new date goes in, and stays set until flushPendingReload
        // clears it.
        pendingCalendarReload = true
    }

    fun onPreviousDayClicked()
    {
        selectedAppointment.set(null)

        val calendar = (targetDateLive.requireValue().clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -1) }

        selectDate(calendar)

        pendingCalendarReload = true
    }

    /**
     * A null calendar is passed through to the fetch as it is.
     */
    private fun createTimesSource(calendar: Calendar?) = liveData(workContext()) {
        emit(reservationModel.fetchBandCapacities(categoryId, calendar, doctorId))
    }

    // Flattens all rows into one list of cells; even rows are marked for alternate styling
    private fun createTimeRows(appointmentTime: AppointmentTime) = liveData {
        // The row index drives the flag, so in rows of 3 and 2 cells the first three items get
        // true and the last two false; hourCode 9 with minuteCode 30 gives the label "9時30分〜".
        val list = appointmentTime.rows.mapIndexed { i, rows ->
            rows.cells.map { AppointmentTimeItem(i % 2 == 0, it, "${rows.hourCode}時${it.minuteCode}分〜") }
        }.flatten()
        emit(list)
    }

    private fun createFormattedDate(date: Calendar) = liveData {
        emit(CalendarFormatter.formatDate(date))
    }

    private fun createHasNextSource(appointmentTime: AppointmentTime) = liveData { emit(appointmentTime.selectableNext) }

    private fun createHasPreviousSource(appointmentTime: AppointmentTime) = liveData { emit(appointmentTime.selectablePrevious) }

    private fun createHoursSource(appointmentTime: AppointmentTime) = liveData { emit(appointmentTime.hours) }

    private fun createHasAvailableSource(list: List<*>) = liveData {
        // Items are cast to AppointmentTimeItem. An empty day has no POSSIBLE cell, so it also
        // emits true.
        emit(list.firstOrNull { (it as AppointmentTimeItem).cell.capacityCode == AppointmentCapacityTypeEnum.POSSIBLE } == null)
    }

    private fun createMinutesSource(appointmentTime: AppointmentTime) = liveData { emit(appointmentTime.minutes) }

    /**
     * The day comes from the reply's targetOn text, not from the input calendar.
     */
    private fun createTargetDateSource(appointmentTime: AppointmentTime) = liveData {
        emit(CalendarFormatter.parseDate(appointmentTime.targetOn))
    }

    private fun createSpecialClosedSource(appointmentTime: AppointmentTime) = liveData { emit(appointmentTime.specialClosed) }

    data class ShowCalendarViewModelData(
        val categoryId: String,
        val selectedDate: Long,
        val appointmentDate: AppointmentDate,
        val doctorId: String?
    )
}
