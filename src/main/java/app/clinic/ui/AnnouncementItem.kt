package app.clinic.ui

import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum

class AnnouncementItem(
    private val actions: AnnouncementActions,
    private val type: AnnouncementTypeEnum,
    private val id: String,
    title: String,
    content: String,
    read: Boolean,
    published: String,
    imageUrl: String? = null,
    val clinicName: String? = null
) {
    val title = title
    val content = content
    val read = read
    val publishedAt = published
    val imageUrl = imageUrl

    fun open() {
        // type and id are private and leave this item only through this callback, with the
        // title.
        actions.onOpen(title, id, type)
    }

    interface AnnouncementActions {
        fun onOpen(title: String, parameter: String, type: AnnouncementTypeEnum)
    }
}
