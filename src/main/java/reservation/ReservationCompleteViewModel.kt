package reservation

import app.base.ui.BaseViewModel

/**
 * The reservation-complete screen's view model as the toolbar layout holds it. The screen's view
 * model is [app.reservation.complete.ReservationCompleteViewModel].
 */
abstract class ReservationCompleteViewModel : BaseViewModel()
