/*
 * Turns incoming push-message intents into system notifications, and registers new push tokens
 * through the repository. handleIntent drops intents that are not message deliveries, lack either
 * a notification or data payload, or fail any of three checks: the runtime notification
 * permission, the system-wide notification switch, or the app preference. Only then does it call
 * showNotification. showNotification posts a high-importance notification that opens the message's
 * deep link, with a notificationId query parameter appended. It then posts a notification event to
 * the event bus from a new background thread. Token registration also runs on its own thread.
 */
package jp.sytatro.kakari_clinic.service.notification

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.RemoteMessage

import messaging.ScreenState
import app.repository.FcmRepository
import app.resources2.DrawableIds
import app.resources2.ResourceIdsD

import kotlinx.coroutines.runBlocking

import event.EventBusHolder
import event.ViewEvent

import javax.inject.Inject

import jp.sytatro.kakari_clinic.enums.NotificationTypeEnum
import jp.sytatro.kakari_clinic.rest.dto.request.FcmConnectionParam

import settings.Preferences

class FcmService: ScreenState() {
    companion object {
        private const val CHANNEL_ID = "kfc_notification_channel_id"
        private const val REQUEST_CODE = 20

        /**
         * runBlocking holds the handler thread until the post returns, so the bus post never runs
         * on the caller of showNotification.
         */
        private fun recordEvent(nte: NotificationTypeEnum, id: String?) =
            runBlocking {
                EventBusHolder.getInstance().post(ViewEvent.NotificationEvent(nte, id))
            }

        /**
         * Any exception from registration is swallowed after clearFcmSetup is called; nothing is
         * rethrown to the handler thread.
         */
        private fun registerToken(service: FcmService, token: String) =
            runBlocking {
                try {
                    service.fcmModel.registerFcmConnection(FcmConnectionParam(token))
                } catch (exception: Exception) {
                    service.fcmModel.clearFcmSetup()
                }
            }
    }

    /**
     * Read from the token thread, so it must be injected before onNewToken fires; otherwise the
     * lateinit access throws.
     */
    @Inject
    lateinit var fcmModel: FcmRepository

    private fun showNotification(message: RemoteMessage) {
        val notification = message.notification ?: return
        val data = message.data

        val title = notification.title
        val body = notification.body
        // A message without a "deeplink" data entry produces no notification and no bus event.
        val deepLinkUrl = data["deeplink"] as String? ?: return

        // ディープリンク処理の為に解析
        val deepLinkUri = Uri.parse(deepLinkUrl)
        // Current epoch milliseconds truncated to Int, so the value can be negative. The same
        // number is both the notify id and the query parameter, which lets the opened screen
        // identify the notification.
        val notificationId = System.currentTimeMillis().toInt()
        val typeEnum = NotificationTypeEnum.getEnum(deepLinkUri.host)

        // 通知チャンネル作成
        val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, getString(ResourceIdsD.notificationChannelName), NotificationManager.IMPORTANCE_HIGH)
        )

        // アプリ起動の為のインテント生成
        val launchIntentUri = if (typeEnum != NotificationTypeEnum.NONE) deepLinkUri else Uri.parse("sytatro-kakari-for-clinic://home")
        val intentUri = launchIntentUri.buildUpon()
            .appendQueryParameter("notificationId", notificationId.toString())
            .build()
        // Each intent URI differs by its notificationId, so the fixed request code still yields
        // distinct PendingIntents. Intent equality compares the data URI.
        val activity = PendingIntent.getActivity(
            applicationContext,
            REQUEST_CODE,
            Intent(Intent.ACTION_VIEW, intentUri),
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(DrawableIds.notificationSmallIcon)
            .setLargeIcon(BitmapFactory.decodeResource(resources, DrawableIds.notificationLargeIcon))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setGroup(typeEnum.channelName)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentIntent(activity)

        notificationManager.notify(notificationId, builder.build())

        // Null when the link has no id parameter; it is passed on unchanged.
        val id = deepLinkUri.getQueryParameter("id")
        val eventBusThread = HandlerThread("fcm_event_thread")
        eventBusThread.start()
        Handler(eventBusThread.looper).post {
            recordEvent(typeEnum, id)
        }
    }

    /**
     * Blocks the intent-handling thread until the preference is read.
     */
    private fun isFcmEnabled(): Boolean =
        runBlocking {
            Preferences().isNotificationEnabled()
        }

    private fun canPostNotifications(): Boolean =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            true
        } else {
            ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        }

    /**
     * FCMトークンを受信した時の処理
     * @param token FCMトークン
     */
    override fun onNewToken(token: String) {
        // Registration blocks in runBlocking, so it is moved off the thread that delivered the
        // token.
        val eventThread = HandlerThread("fcm_new_token_thread")
        eventThread.start()
        Handler(eventThread.looper).post {
            registerToken(this, token)
        }
    }

    override fun handleIntent(intent: Intent?) {
        intent ?: return
        // Only messages are handled here; a new token and the rest go to FirebaseMessagingService.
        if (intent.action != "com.google.android.c2dm.intent.RECEIVE") return super.handleIntent(intent)

        val extras: Bundle? = intent.getExtras()

        // Null extras leave message null, which the next check rejects.
        val message = extras?.let { RemoteMessage(it) }
        // 通知とデータを含むメッセージにのみ通知を表示する
        if (message?.notification == null || message.data.isEmpty()) {
            return
        }
        // 通知権限の確認
        if (!canPostNotifications()) {
            return
        }

        // systemでの許可が与えられているか否かの確認
        if (!NotificationManagerCompat.from(applicationContext).areNotificationsEnabled()) {
            return
        }

        // アプリでの設定確認
        if (!isFcmEnabled()) {
            return
        }

        showNotification(message)
    }
}
