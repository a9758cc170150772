package consultation

import app.base.ui.BaseViewModel

/**
 * The weekly consultation hours screen's view model as the toolbar-and-pager layout holds it.
 * The screen's view model is [consultationtime.ConsultationViewModel].
 */
abstract class ConsultationViewModel : BaseViewModel()
