/*
 * The layout reads the patient and the two flags, and forwards the two button taps here; a
 * concrete subclass supplies the values and the actions.
 */
package app.viewmodel

import app.base.ui.BaseViewModel
import jp.sytatro.kakari_clinic.rest.dto.base.Patient

/**
 * What the reservation-complete layout shows and calls. The screen's view model is
 * [app.reservation.complete.ReservationCompleteViewModel].
 */
abstract class ReservationCompleteViewModel : BaseViewModel() {
    /** The patient the reservation is for */
    abstract val patient: Patient?

    /** True when the primary button (the pre-visit questionnaire) and its label are shown */
    abstract val isCancelable: Boolean

    /** True for a cancelled reservation, false for a completed one */
    abstract val isCancelVisible: Boolean

    /**
     * Runs for the primary button, which is shown only while isCancelable is true.
     */
    abstract fun onPrimaryButtonClick()

    abstract fun onSecondaryButtonClick()
}
