package jp.sytatro.kakari_clinic.databinding

/** The binding of activity_reservation_complete, under the name the reservation-complete screen uses. */
typealias ActivityReservationCompleteBinding = app.databinding.ToolbarBinding3
