/*
 * Observable state for a date picker dialog; confirm forwards the chosen date to the callback once
 * one is set.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import jp.sytatro.kakari_clinic.rest.dto.response.AcceptableDate

class AppointmentDatePicker(
    private val actions: DatePickerActions
) {
    val dates = ObservableField<String>()
    val selectedDate = ObservableField<AcceptableDate?>()
    val loading = ObservableBoolean(false)
    val confirmEnabled = ObservableBoolean(true)

    fun confirm() {
        // With no date selected this does nothing, so the callback never receives null.
        selectedDate.get()?.let { actions.onConfirm(it) }
    }

    interface DatePickerActions {
        fun onConfirm(date: AcceptableDate)
    }
}
