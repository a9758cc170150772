/*
 * Pairs an Int alarm id with its time as a Long.
 */
package app.domain.entity

/** 受診後のレビュー促進アラーム */
interface PromotionAlarmEntity {
    val alarmId: Int
    val alarmTime: Long
}
