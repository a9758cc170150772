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
    fun consumeAlarmValue(reservationId: String): Int? {
        // With no stored alarm, nothing is deleted and null is returned.
        val alarm = getAlarm(reservationId)
        return if (alarm != null) {
            deleteAlarm(alarm)
            alarm.alarmId
        } else {
            null
        }
    }

    fun refreshAlarms(reservationId: Long): List<PromotionAlarmEntityImpl> {
        // Deleting first means the returned list no longer holds this reservation's alarms.
        deleteAlarmsByReservation(reservationId)
        return getPromotionAlarms()
    }

    fun getPromotionAlarms(): List<PromotionAlarmEntityImpl>

    fun getAlarm(reservationId: String): PromotionAlarmEntityImpl?

    fun insertAlarm(alarm: PromotionAlarmEntityImpl)

    fun deleteAlarm(alarm: PromotionAlarmEntityImpl)

    fun deleteAlarmsByReservation(reservationId: Long)

    fun clear()

    // consumeAlarmValue under the name the generated DAO delegates to.
    fun getAlarmId(reservationId: String): Int? = consumeAlarmValue(reservationId)

    // refreshAlarms under the name the generated DAO delegates to: deleteAlarmsByReservation
    // removes the alarms due at or before the given time, and the ones left are returned.
    fun getExpiredAlarms(time: Long): List<PromotionAlarmEntityImpl> = refreshAlarms(time)

    // The same: the alarms still to come after dropping those due by the given time.
    fun getAlarmsByReservation(time: Long): List<PromotionAlarmEntityImpl> = refreshAlarms(time)
}
