package app.domain.entity

/** キャッシュしたチャットの状態（最後に同期した更新日時） */
interface ChatEntity {
    val updatedAtString: String
}
