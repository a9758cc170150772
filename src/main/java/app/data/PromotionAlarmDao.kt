package app.data

import app.data.entity.PromotionAlarmEntityImpl

interface PromotionAlarmDao {
    // Inserts the alarm and reads it back by its reservation id.
    fun saveAlarm(promotionAlarm: PromotionAlarmEntityImpl): PromotionAlarmEntityImpl {
        insertAlarm(promotionAlarm)
        // The !! throws if the alarm cannot be read back under its reservationId right after the
        // insert.
        return getAlarm(promotionAlarm.reservationId)!!
    }

    // Deletes the stored alarm for the reservation and returns its alarm id, if one existed.
    fun getAlarmId(reservationId: String): Int? {
        // With no stored alarm, nothing is deleted and null is returned.
        val alarm = getAlarm(reservationId)
        return if (alarm != null) {
            deleteAlarm(alarm)
            alarm.alarmId
        } else {
            null
        }
    }

    // Deletes the alarms due at or before time and returns the ones left.
    fun getExpiredAlarms(time: Long): List<PromotionAlarmEntityImpl> {
        deleteAlarmsByReservation(time)
        return getPromotionAlarms()
    }

    fun getPromotionAlarms(): List<PromotionAlarmEntityImpl>

    fun getAlarm(reservationId: String): PromotionAlarmEntityImpl?

    fun insertAlarm(alarm: PromotionAlarmEntityImpl)

    fun deleteAlarm(alarm: PromotionAlarmEntityImpl)

    // Deletes every alarm whose alarmTime is at or before the given time.
    fun deleteAlarmsByReservation(before: Long)

    fun clear()
}
