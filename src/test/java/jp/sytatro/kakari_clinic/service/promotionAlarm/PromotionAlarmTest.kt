/*
 * Drives both promotion receivers by hand. PromotionAlarmSetBroadcastReceiver is first called with
 * an unrelated action so that its alarmModel gets injected, an alarm is saved an hour ahead, and a
 * boot broadcast must schedule exactly that time in AlarmManager. The Intent saved in that alarm's
 * PendingIntent is then given to PromotionAlarmBroadcastReceiver, which must post one notification
 * whose content intent has host prescription_send_promotion.
 */
package jp.sytatro.kakari_clinic.service.promotionAlarm

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.net.Uri
import android.content.Intent
import android.os.Looper
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** After a reboot the receiver reschedules the stored review-reminder alarms; a fired alarm posts the reminder. */
@RunWith(RobolectricTestRunner::class)
class PromotionAlarmTest {
    @Test
    fun bootReschedulesStoredAlarmsAndFiringPostsReminder() {
        AppRun().use { run ->
            val receiver = PromotionAlarmSetBroadcastReceiver()
            receiver.onReceive(run.app, Intent("other")) // injected, nothing scheduled
            // One hour ahead (3 600 000 ms), so the alarm is still in the future when it is
            // rescheduled.
            val time = System.currentTimeMillis() + 3_600_000
            runBlocking { receiver.alarmModel.saveAlarm("r1", time) }

            receiver.onReceive(run.app, Intent(Intent.ACTION_BOOT_COMPLETED))
            // The sleep leaves time for the work the boot handling started, and idle then runs
            // whatever that work posted to the main looper.
            Thread.sleep(1000)
            shadowOf(Looper.getMainLooper()).idle()

            val alarms = shadowOf(run.app.getSystemService(AlarmManager::class.java)).scheduledAlarms
            // Exactly one alarm may be scheduled, at the saved time; the boot with nothing else
            // stored must not add others.
            assertEquals(listOf(time), alarms.map { it.triggerAtTime })
            val fired = shadowOf(alarms.single().operation).savedIntent
            // Sign-up and the permission are set only now, just before the alarm is delivered,
            // since posting the reminder needs them.
            JobKit.signUp()
            shadowOf(run.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // Delivers the alarm by hand with the exact intent AlarmManager holds, instead of
            // waiting for it to fire.
            PromotionAlarmBroadcastReceiver().onReceive(run.app, fired)
            val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("prescription_send_promotion", Uri.parse(shadowOf(posted.contentIntent).savedIntent.dataString).host)
        }
    }
}
