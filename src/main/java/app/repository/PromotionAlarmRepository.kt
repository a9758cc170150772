/*
 * Wraps the promotion alarm database: reads log failures through a new FirebaseManager and return
 * null or an empty list instead, while saveAlarm lets exceptions reach the caller.
 */
package app.repository

import app.cache.repository.PromotionAlarmDatabase
import app.firebase.FirebaseManager
import jp.sytatro.kakari_clinic.model.base.ExclusiveRunner

class PromotionAlarmRepository(
    private val promotionAlarmDatabase: PromotionAlarmDatabase
) : ExclusiveRunner() {
    /**
     * A null result means the count query failed, not that there are no alarms.
     */
    suspend fun getAlarmCount(todayDateStr: String) = try {
        promotionAlarmDatabase.getAlarmCount(todayDateStr)
    } catch (e: Exception) {
        FirebaseManager().logError(e)
        null
    }

    suspend fun saveAlarm(todayDateStr: String, tillTime: Long) =
        promotionAlarmDatabase.saveAlarm(todayDateStr, tillTime)

    suspend fun getAlarms(tillTime: Long) = try {
        promotionAlarmDatabase.getAlarms(tillTime)
    } catch (e: Exception) {
        FirebaseManager().logError(e)
        emptyList()
    }

}
