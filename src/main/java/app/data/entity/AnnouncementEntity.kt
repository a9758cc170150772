package app.data.entity

/** メッセージに付いたお知らせ */
data class AnnouncementEntity(
    val id: String,
    val title: String,
    val url: String
)
