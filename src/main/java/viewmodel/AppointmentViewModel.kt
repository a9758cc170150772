package viewmodel

/** The prescription-send completion screen names its view model so. */
typealias AppointmentViewModel = appointment.AppointmentViewModel
