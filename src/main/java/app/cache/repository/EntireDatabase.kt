package app.cache.repository

/** キャッシュ全体 */
interface EntireDatabase {
    /** すべてのテーブルを空にする（ログアウト） */
    suspend fun clearAll()
}
