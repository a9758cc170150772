/*
 * Runs the rating dialog helper's alarm handling only when the received intent carries both alarm
 * id and alarm time extras.
 */
package jp.sytatro.kakari_clinic.service.promotionAlarm

import alarm.RatingDialogHelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class PromotionAlarmBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // -1 marks a missing extra, so an alarm whose real id is -1 is also ignored.
        val id = intent.extras?.getInt(KEY_ALARM_ID, -1) ?: -1
        val time = intent.extras?.getLong(KEY_ALARM_TIME, -1L) ?: -1L
        if (id != -1 && time != -1L) {
            RatingDialogHelper(context).onAlarm()
        }
    }

    companion object {
        const val KEY_ALARM_ID = "KEY_ALARM_ID"
        const val KEY_ALARM_TIME = "KEY_ALARM_TIME"
    }
}
