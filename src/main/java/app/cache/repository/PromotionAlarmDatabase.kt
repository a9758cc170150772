package app.cache.repository

import app.domain.entity.PromotionAlarmEntity

/** レビュー促進アラームのキャッシュ */
interface PromotionAlarmDatabase {
    /** 予約のアラームを消し、そのアラーム ID を返す。なければ null */
    suspend fun getAlarmCount(reservationId: String): Int?

    /** 予約のアラームを alarmTime（ミリ秒）で保存する */
    suspend fun saveAlarm(reservationId: String, alarmTime: Long): PromotionAlarmEntity

    /** tillTime までのアラームを消し、残り（これから鳴るもの）を返す */
    suspend fun getAlarms(tillTime: Long): List<PromotionAlarmEntity>
}
