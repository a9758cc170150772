package databinding

/** Binding of activity_reservation_history_detail (ReservationHistoryDetailActivity). */
typealias ReservationDetailBinding = app.databinding.ReservationDetailBinding3
