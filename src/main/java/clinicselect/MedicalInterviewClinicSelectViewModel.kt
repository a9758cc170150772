package clinicselect

import app.base.ui.BaseViewModel
import app.clinic.ui.ClinicSearchItem
import data.AcceptDateState

/**
 * What the clinic selection layout of the pre-visit questionnaire uses: the listed clinics (an
 * empty list shows the empty message) and the action button. The screen's view model is
 * [interview.MedicalInterviewClinicSelectViewModel].
 */
abstract class MedicalInterviewClinicSelectViewModel : BaseViewModel() {
    abstract val acceptDateState: AcceptDateState<ClinicSearchItem>

    abstract fun onActionClick()
}
