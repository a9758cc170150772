/*
 * One appointment time cell, holding a fixed enabled flag, its source cell, the time text and an
 * observable selection flag.
 */
package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.rest.dto.response.AppointmentTime

class AppointmentTimeItem(
    val enabled: Boolean,
    val cell: AppointmentTime.Rows.Cells,
    time: String
) {
    val time = time

    val selected = ObservableBoolean()
}
