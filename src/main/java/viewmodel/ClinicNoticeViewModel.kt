/*
 * Abstract type the notice layout binds to. A subclass supplies the list, and because it is
 * observable, items can be added or removed without replacing the list itself.
 */
package viewmodel

import androidx.databinding.ObservableList
import app.base.ui.BaseViewModel
import app.clinic.ui.AnnouncementReadItem

/**
 * What the clinic notice layout uses: the listed notices (an empty list shows the empty message).
 * The screen's view model is [clinicnotice.ClinicNoticeViewModel].
 */
abstract class ClinicNoticeViewModel : BaseViewModel() {
    abstract val items: ObservableList<AnnouncementReadItem>
}
