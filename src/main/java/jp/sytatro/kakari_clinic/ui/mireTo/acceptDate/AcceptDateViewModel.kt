/*
 * A view model that lets the user pick an acceptance date and time slot at one pharmacy, whose
 * slug comes from saved state. Each resume either raises a top prompt event, when the repository
 * reports data older than an hour, or reloads the pharmacy and refreshes a fixed row of date
 * pickers and time items. A date picker's `loading` flag marks the focused date, and a time item's
 * `selected` flag marks the chosen slot. Both choices are mirrored into saved-state LiveData, and
 * emitMoveToNext turns them into a result event.
 */
package jp.sytatro.kakari_clinic.ui.mireTo.acceptDate

import event.ConnectivityRepository
import event.ViewEvent
import app.base.ui.BaseViewModel
import app.clinic.ui.AcceptTimeItem
import app.clinic.ui.AppointmentDatePicker
import app.prescription.SelectedAcceptDate
import app.prescription.SelectedPharmacy
import app.repository.PrescriptionRepository
import adapters.CalendarFormatter
import adapters.removeLineBreaks
import adapters.requireValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import data.AcceptDateState
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.AcceptableDateTypeEnum
import jp.sytatro.kakari_clinic.enums.AcceptableTimeTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.response.AcceptableDate
import kotlinx.coroutines.launch

class AcceptDateViewModel(
    savedState: SavedStateHandle,
    private val mireToModel: PrescriptionRepository
) : BaseViewModel(),
    AppointmentDatePicker.DatePickerActions,
    AcceptTimeItem.AcceptTimeActions {

    /**
     * `!!` throws at construction if the screen was opened without a pharmacy slug.
     */
    private val pharmacySlug: String = savedState["KEY_PHARMACY_SLUG"]!!

    /**
     * Holds the raw `AcceptableDate.date` string, which is compared against picker dates to find
     * the focused one.
     */
    val selectedAcceptDate = savedState.getLiveData<String?>("KEY_SELECTED_ACCEPT_DATE")
    val selectedAcceptTime = savedState.getLiveData<String?>("KEY_SELECTED_ACCEPT_TIME")
    private val selectedPharmacy = savedState.getLiveData<SelectedPharmacy>("KEY_SELECTED_PHARMACY")

    /**
     * One picker per AcceptableDateTypeEnum entry, paired with the server's acceptable dates by
     * list index.
     */
    val acceptDateItems = AcceptDateState<AppointmentDatePicker>()
    val acceptTimeItems = AcceptDateState<AcceptTimeItem>()

    // 再選択モードか否か
    private val reSelect = savedState.get<Boolean>("KEY_RE_SELECT") ?: false

    private val moveToNextSource = SingleLiveEvent<MoveToNextEvent>()
    val moveToNextEvent: LiveData<MoveToNextEvent> = moveToNextSource

    private val acceptDateSource = SingleLiveEvent<SelectedAcceptDate>()
    val acceptDateEvent: LiveData<SelectedAcceptDate> = acceptDateSource

    /**
     * Runs on every resume, so dates and times are rebuilt each time the screen returns to the
     * foreground.
     */
    private suspend fun loadPharmacy() {
        val pharmacy = mireToModel.acceptPharmacy(pharmacySlug)
        selectedPharmacy.value = SelectedPharmacy(
            pharmacySlug = pharmacySlug,
            name = pharmacy.name,
            branchName = pharmacy.branchName
        )
        updateAcceptDates(pharmacy.acceptableDates)
    }

    private fun createAcceptDateItems() = AcceptableDateTypeEnum.toList().map {
        AppointmentDatePicker(this).apply {
            dates.set(it.label)
        }
    }

    private fun createAcceptTimeItems() = AcceptableTimeTypeEnum.toList().map {
        AcceptTimeItem(this, it.label, it.code)
    }

    /**
     * The `hasTimes` flag only picks the layout: true puts the parenthesised date on its own line,
     * false keeps it inline.
     */
    private fun formatDateLabel(dateType: String, dateString: String, hasTimes: Boolean): String {
        // ex: 8/22
        val date = CalendarFormatter.formatDate(
            dateString = dateString,
            inputFormat = "yyyy-MM-dd",
            outputFormat = "M/d"
        )
        return if (hasTimes) "$dateType\n（$date）" else "$dateType（$date）"
    }

    /**
     * Precondition: both selections are non-null and match an existing item; otherwise
     * `requireValue` or `first` throws.
     */
    private fun buildSelectedAcceptDate(): SelectedAcceptDate {
        val acceptDateItem = acceptDateItems.first(
            predicate = { it.selectedDate.get()!!.date == selectedAcceptDate.requireValue() }
        )
        val acceptTimeItem = acceptTimeItems.first(
            predicate = { it.preferredAcceptTime == selectedAcceptTime.requireValue() }
        )
        return SelectedAcceptDate(
            acceptDate = acceptDateItem.selectedDate.get()!!.date,
            displayDate = acceptDateItem.dates.get()!!.removeLineBreaks,
            acceptTime = acceptTimeItem.preferredAcceptTime,
            displayTime = acceptTimeItem.displayLabel.removeLineBreaks
        )
    }

    /**
     * Picker i gets acceptableDates[i]; extra server dates are ignored, and pickers without one
     * show only their type label and stay disabled.
     */
    private fun updateAcceptDates(acceptableDates: List<AcceptableDate>) {
        val acceptDateTypes = AcceptableDateTypeEnum.toList()
        var hasNoSelected = false
        acceptDateItems.forEachIndexed { index, acceptDatePickerItem ->
            val acceptableDate = acceptableDates.getOrNull(index)
            if (acceptableDate != null) {
                val hasTimes = acceptableDate.preferredAcceptTimes.isNotEmpty()
                // A date with no time slots is still labelled but cannot be confirmed.
                val btnEnabled = hasTimes
                val dateType = acceptDateTypes[index].label
                acceptDatePickerItem.dates.set(
                    formatDateLabel(
                        dateType = dateType,
                        dateString = acceptableDate.date,
                        hasTimes = index > 0 // 先頭以外は改行して日付を表示
                    )
                )
                acceptDatePickerItem.selectedDate.set(acceptableDate)
                // Keeps the previously chosen date focused only while it still exists and still
                // offers times.
                acceptDatePickerItem.loading.set(
                    selectedAcceptDate.value == acceptableDate.date && hasTimes
                )
                acceptDatePickerItem.confirmEnabled.set(btnEnabled)
            } else {
                val dateType = acceptDateTypes[index].label
                acceptDatePickerItem.dates.set(dateType)
                acceptDatePickerItem.selectedDate.set(null)
                acceptDatePickerItem.loading.set(false)
                acceptDatePickerItem.confirmEnabled.set(false)
            }
        }
        // loading = true の項目がないか
        if ((acceptDateItems.any { it.loading.get() }).not()) {
            // なければ時間帯が選択可能な最初の日付
            val selectedAcceptDate = acceptDateItems.firstOrNull {
                // If the saved date lost its times, focus moves to the first confirmable picker,
                // e.g. index 1 when index 0 has none.
                it.confirmEnabled.get()
            }
            // When no date is confirmable, the saved date value is left unchanged and no picker is
            // focused.
            if (selectedAcceptDate != null) {
                selectedAcceptDate.loading.set(true)
                this.selectedAcceptDate.value = selectedAcceptDate.selectedDate.get()!!.date
            }
            // Set even when no date could be focused, so the time selection below is recomputed
            // rather than kept.
            hasNoSelected = true
        }
        // フォーカスされた日付の時間帯
        val focusedDate =
            acceptDateItems.firstOrNull { it.loading.get() }?.selectedDate?.get()
        // A null focused date disables every time item and clears the time selection.
        updateAcceptTimes(
            acceptableDate = focusedDate,
            hasNoSelected = hasNoSelected
        )
    }

    /**
     * A time item is enabled only if its code is in the focused date's preferred times. The old
     * choice survives only when hasNoSelected is false and the slot is still offered; otherwise
     * the first enabled slot is chosen, or the selection becomes null.
     */
    private fun updateAcceptTimes(
        acceptableDate: AcceptableDate?,
        hasNoSelected: Boolean,
    ) {
        val preferredAcceptTimes = acceptableDate?.preferredAcceptTimes
        // The index is unused; items are matched by code, not position.
        acceptTimeItems.forEachIndexed { _, acceptTimePickerItem ->
            if (preferredAcceptTimes != null
                && preferredAcceptTimes.any { it == acceptTimePickerItem.preferredAcceptTime }
            ) {
                acceptTimePickerItem.selected.set(
                    !hasNoSelected && selectedAcceptTime.value == acceptTimePickerItem.preferredAcceptTime
                )
                acceptTimePickerItem.enabled.set(true)
            } else {
                acceptTimePickerItem.selected.set(false)
                acceptTimePickerItem.enabled.set(false)
            }
        }
        // 選択されたものがないなら
        if ((acceptTimeItems.any { it.selected.get() }).not()) {
            // 最初の有効な時間帯をセット
            val acceptTimeItem = acceptTimeItems.firstOrNull { it.enabled.get() }
            if (acceptTimeItem != null) {
                acceptTimeItem.selected.set(true)
                // Writes back to saved state so the auto-chosen slot is what
                // buildSelectedAcceptDate later finds.
                selectedAcceptTime.value = acceptTimeItem.preferredAcceptTime
            } else {
                selectedAcceptTime.value = null
            }
        }
    }

    /**
     * The item lists are created here, before any resume-driven load writes into them.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        acceptDateItems.setItems(createAcceptDateItems())
        acceptTimeItems.setItems(createAcceptTimeItems())
    }


    override fun onConfirm(acceptableDate: AcceptableDate) {
        // Tapping the already focused date does nothing, so the current time choice is kept.
        if (selectedAcceptDate.value == acceptableDate.date) return
        // 選択された日付のloadingをtrue
        selectedAcceptDate.value = acceptableDate.date
        acceptDateItems.forEachIndexed { _, acceptDatePickerItem ->
            acceptDatePickerItem.loading.set(
                acceptDatePickerItem.selectedDate.get()?.date == acceptableDate.date
            )
        }
        // Passing true forces the time selection onto the first slot the new date offers.
        updateAcceptTimes(acceptableDate = acceptableDate, hasNoSelected = true)
    }

    override fun onAccept(preferredAcceptTime: String) {
        // Re-tapping the chosen slot is ignored; otherwise exactly one item ends up selected.
        if (selectedAcceptTime.value == preferredAcceptTime) return
        // 選択された時間帯のselectedをtrue
        selectedAcceptTime.value = preferredAcceptTime
        acceptTimeItems.forEachIndexed { _, acceptTimePickerItem ->
            acceptTimePickerItem.selected.set(
                acceptTimePickerItem.preferredAcceptTime == preferredAcceptTime
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        viewModelScope.launch(launchContext) {
            // Stale data skips loading entirely and only emits the prompt event.
            if (mireToModel.isOlderThanOneHour()) {
                ConnectivityRepository.eventBus.emit(ViewEvent.TopPromptEvent)
            } else {
                loadPharmacy()
            }
        }
    }

    /**
     * In re-select mode only the date and time are returned; otherwise the pharmacy set by
     * loadPharmacy is also required and throws if it never loaded.
     */
    fun emitMoveToNext() {
        if (reSelect) {
            acceptDateSource.value = buildSelectedAcceptDate()
        } else {
            moveToNextSource.value = MoveToNextEvent(
                selectedPharmacy = selectedPharmacy.requireValue(),
                selectedAcceptDate = buildSelectedAcceptDate()
            )
        }
    }

    /**
     * Payload for the normal forward navigation: the loaded pharmacy plus the chosen date and slot
     * with their display labels.
     */
    data class MoveToNextEvent constructor(
        val selectedPharmacy: SelectedPharmacy,
        val selectedAcceptDate: SelectedAcceptDate
    )
}
