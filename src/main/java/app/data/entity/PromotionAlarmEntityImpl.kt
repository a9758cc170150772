/*
 * Ties an Int alarm id and a Long alarm time to a reservation id, which only this class exposes.
 */
package app.data.entity

import app.domain.entity.PromotionAlarmEntity

data class PromotionAlarmEntityImpl(
    override val alarmId: Int,
    val reservationId: String,
    override val alarmTime: Long
) : PromotionAlarmEntity
