/*
 * Builds one broadcast PendingIntent per alarm id and hands it to AlarmManager, then finds the
 * same PendingIntent again later to cancel it. onAlarm runs when an alarm fires; it checks that
 * notifications are allowed, creates the channel if needed and posts one notification. Nothing is
 * stored here, because every call works from the Context alone, so an instance can be made
 * wherever a Context is at hand.
 */
package alarm

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.domain.entity.PromotionAlarmEntity
import app.preferences.Preferences
import app.resources2.DrawableIds
import jp.sytatro.kakari_clinic.R
import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum
import jp.sytatro.kakari_clinic.service.promotionAlarm.PromotionAlarmBroadcastReceiver

/**
 * Promotion alarms: after a reservation, an alarm set with AlarmManager fires
 * [PromotionAlarmBroadcastReceiver], which posts a notification recommending to send the
 * prescription with the app (deep link prescription_send_promotion). The alarms themselves are
 * kept in the cache (PromotionAlarmRepository); this class only schedules and cancels them.
 * Each alarm's PendingIntent uses the alarm id as request code.
 */
class RatingDialogHelper(private val context: Context) {

    /**
     * The service is fetched again on each access; the context is the only reference held.
     */
    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /** Schedules the alarm [alarmId] at [alarmTime] (epoch millis); a past time fires at once. */
    fun setAlarm(alarmTime: Long, alarmId: Int) {
        val intent = Intent(context, PromotionAlarmBroadcastReceiver::class.java)
            .putExtra(PromotionAlarmBroadcastReceiver.KEY_ALARM_ID, alarmId)
            .putExtra(PromotionAlarmBroadcastReceiver.KEY_ALARM_TIME, alarmTime)
        // The alarm id is the request code, so different ids get separate PendingIntents. Setting
        // the same id again matches the existing one, and FLAG_UPDATE_CURRENT replaces its extras,
        // e.g. with a new time.
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // RTC_WAKEUP uses wall-clock time and wakes the device; the AllowWhileIdle form also fires
        // during Doze, though the system may delay it. Setting an alarm with a PendingIntent that
        // is already scheduled replaces the earlier alarm.
        alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, alarmTime, pendingIntent)
    }

    /** Schedules every alarm, e.g. again after a reboot. */
    fun setAlarms(alarms: List<PromotionAlarmEntity>) {
        // Because an existing id is replaced, running this again over the same list adds no
        // duplicate alarms; an empty list schedules nothing.
        alarms.forEach { setAlarm(it.alarmTime, it.alarmId) }
    }

    /** Cancels the alarm [alarmId] (its reservation was cancelled). */
    fun show(alarmId: Int) {
        val intent = Intent(context, PromotionAlarmBroadcastReceiver::class.java)
        // Extras take no part in PendingIntent matching, so this bare intent, with the same
        // receiver and request code, finds the one setAlarm made. FLAG_NO_CREATE gives null when
        // no such PendingIntent exists, e.g. the id was never set or was already cancelled.
        val pendingIntent = PendingIntent.getBroadcast(
            context, alarmId, intent, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
        ) ?: return
        // First the alarm is removed from AlarmManager; then the PendingIntent itself is
        // cancelled, so a later lookup for this id returns null.
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    /** Cancels all these alarms (the account was deleted or logged out). */
    fun show(alarms: List<PromotionAlarmEntity>) {
        alarms.forEach { show(it.alarmId) }
    }

    /** Cancels the alarms in [alarms] (a list of [PromotionAlarmEntity]) after logging out. */
    fun registerAlarms(alarms: List<*>) {
        // Elements that are not PromotionAlarmEntity are dropped, so only entity alarms are
        // cancelled.
        show(alarms.filterIsInstance<PromotionAlarmEntity>())
    }

    /**
     * An alarm fired: posts the promotion notification, which opens the app at the prescription
     * send tab. Nothing is posted while logged out or when notifications are not allowed.
     */
    fun onAlarm() {
        // Each failed check returns before a channel is created or anything is posted.
        if (!Preferences().isNotificationEnabled()) return
        // From Android 13 (TIRAMISU), posting needs the POST_NOTIFICATIONS runtime grant; earlier
        // versions skip this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // This also catches notifications turned off for the whole app in system settings.
        if (!notificationManagerCompat.areNotificationsEnabled()) return

        val type = NotificationTypeEnum.PRESCRIPTION_SEND_PROMOTION
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Creating a channel whose id already exists does not reset it, so doing this on every
        // alarm keeps the user's channel settings.
        notificationManager.createNotificationChannel(
            NotificationChannel(type.channelName, type.channelLabel, NotificationManager.IMPORTANCE_DEFAULT)
        )
        // These are the low 32 bits of the epoch millis and may be negative; notifications posted
        // moments apart get different ids, so each one is added rather than replacing the last.
        val notificationId = System.currentTimeMillis().toInt()
        val uri = Uri.parse("sytatro-kakari-for-clinic://" + type.host).buildUpon()
            .appendQueryParameter("notificationId", notificationId.toString())
            .build()
        // All content intents share request code 0, but the URI carries the notificationId, so
        // each intent's data differs and a new PendingIntent is made instead of an earlier one
        // being reused.
        val contentIntent = PendingIntent.getActivity(
            context, 0, Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, type.channelName)
            .setSmallIcon(DrawableIds.notificationSmallIcon)
            .setContentTitle(context.getString(R.string.promotion_alarm_notification_title))
            .setContentText(context.getString(R.string.promotion_alarm_notification_text))
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        notificationManager.notify(notificationId, notification)
    }
}
