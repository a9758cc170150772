/*
 * After boot, a timezone change or a clock change, loads promotion alarms from the repository for
 * the current time and hands them to RatingDialogHelper.setAlarms on a new background thread.
 * Every other action is ignored once the superclass handler has run.
 */
package jp.sytatro.kakari_clinic.service.promotionAlarm

import alarm.Launcher
import alarm.RatingDialogHelper

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread

import app.repository.PromotionAlarmRepository

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class PromotionAlarmSetBroadcastReceiver: Launcher() {
    @Inject
    lateinit var alarmModel: PromotionAlarmRepository

    companion object {
        /**
         * Failures from either loading or setting alarms are only printed; no retry follows.
         */
        private fun postScheduleAlarms(helper: RatingDialogHelper, receiver: PromotionAlarmSetBroadcastReceiver) =
        try {
            runBlocking {
                // The current time in milliseconds is passed as the reference time for the query.
                val alarmList = receiver.alarmModel.getAlarms(System.currentTimeMillis())
                helper.setAlarms(alarmList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun scheduleAlarms(context: Context) {
        val helper = RatingDialogHelper(context)
        val thread = HandlerThread("promotion_alarm_thread")
        thread.start()
        // onReceive returns before this runs, so scheduling finishes asynchronously on the new
        // thread.
        Handler(thread.looper).post {
                postScheduleAlarms(helper, this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Called for every action, before the action filter below.
        super.onReceive(context, intent)
        when (intent.action) {
            Intent.ACTION_BOOT_COMPLETED,
            Intent.ACTION_TIMEZONE_CHANGED,
            Intent.ACTION_TIME_CHANGED -> {
                scheduleAlarms(context)
            }
            else -> {
                // do nothing
            }
        }
    }
}
