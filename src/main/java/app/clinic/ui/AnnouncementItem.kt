package app.clinic.ui

import jp.sytatro.kakari_clinic.enums.AnnouncementTypeEnum

class AnnouncementItem(
    private val actions: AnnouncementActions,
    private val type: AnnouncementTypeEnum,
    private val parameter: String,
    title: String,
    content: String,
    read: Boolean,
    publishedAt: String,
    imageUrl: String? = null
) {
    val title = title
    val content = content
    val read = read
    val publishedAt = publishedAt
    val imageUrl = imageUrl

    fun open() {
        // type and parameter are private and leave this item only through this callback, with the
        // title.
        actions.onOpen(title, parameter, type)
    }

    interface AnnouncementActions {
        fun onOpen(title: String, parameter: String, type: AnnouncementTypeEnum)
    }
}
