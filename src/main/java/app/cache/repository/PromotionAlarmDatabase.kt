/*
 * Every default runs its call on the IO dispatcher. getAlarmCount removes a reservation's alarm
 * and returns that alarm's ID, or null. getAlarms trims and lists in one step: with alarms at 1000
 * and 5000, getAlarms(3000) drops the first and returns the second.
 */
package app.cache.repository

import app.domain.entity.PromotionAlarmEntity

/** レビュー促進アラームのキャッシュ */
interface PromotionAlarmDatabase {
    /** reservationId（時刻、ミリ秒）までのアラームを消し、残り（これから鳴るもの）を返す */
    suspend fun getPromotionAlarm(reservationId: Long): List<PromotionAlarmEntity>

    /** 予約のアラームを消し、そのアラーム ID を返す。なければ null */
    suspend fun deletePromotionAlarm(badgeCode: String): Int?

    /** 予約 promotionAlarm のアラームを triggerValue（ミリ秒）で保存する */
    suspend fun savePromotionAlarm(promotionAlarm: String, triggerValue: Long): PromotionAlarmEntity

    suspend fun getAlarmCount(reservationId: String): Int? = io { deletePromotionAlarm(reservationId) }

    suspend fun saveAlarm(reservationId: String, alarmTime: Long): PromotionAlarmEntity =
        io { savePromotionAlarm(reservationId, alarmTime) }

    suspend fun getAlarms(tillTime: Long): List<PromotionAlarmEntity> = io { getPromotionAlarm(tillTime) }
}
