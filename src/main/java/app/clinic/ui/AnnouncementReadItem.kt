package app.clinic.ui

import androidx.databinding.ObservableBoolean
import jp.sytatro.kakari_clinic.rest.dto.response.PromoteAnnouncements

class AnnouncementReadItem(
    val announcement: PromoteAnnouncements.ClinicAnnouncement
) {
    val read = ObservableBoolean()

    // The name the notice list and its row layout use.
    val isRead: ObservableBoolean get() = read

    init {
        read.set(announcement.alreadyRead)
    }
}
