package model

/** The reservation-history repository, under the name the reservation history screen takes. */
typealias ReservationHistoryModel = app.repository.ReservationViewModel
