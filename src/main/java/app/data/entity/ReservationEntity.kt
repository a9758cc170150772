package app.data.entity

/** メッセージに付いた予約（id だけを保存する） */
data class ReservationEntity(
    val id: String
)
