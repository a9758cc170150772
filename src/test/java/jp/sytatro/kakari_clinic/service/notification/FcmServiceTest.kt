/*
 * Delivers one push to FcmService through handleIntent, with the extras FCM puts on a RECEIVE
 * intent, then inspects Robolectric's NotificationManager. The single posted notification must
 * take its title from gcm.n.title, and its content intent must be a VIEW of the deeplink extra.
 */
package jp.sytatro.kakari_clinic.service.notification

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A push with a notification and a deep link posts a notification that opens the deep link. */
@RunWith(RobolectricTestRunner::class)
class FcmServiceTest {
    @Test
    fun messageWithDeepLinkPostsNotification() {
        AppRun().use { run ->
            JobKit.signUp()
            // The permission is granted before the push, so posting isn't refused for lack of it.
            shadowOf(run.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val service = Robolectric.buildService(FcmService::class.java).create().get()
            // The extras FCM delivers for a message with a notification and a data payload.
            service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "1234567890")
                .putExtra("google.message_id", "0:1")
                .putExtra("gcm.n.e", "1")
                .putExtra("gcm.n.title", "さくら内科クリニック")
                .putExtra("gcm.n.body", "新しいメッセージがあります")
                .putExtra("deeplink", "sytatro-kakari-for-clinic://messages?id=101"))

            // single() also asserts that exactly one notification was posted.
            val posted = shadowOf(run.app.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("さくら内科クリニック", shadowOf(posted).contentTitle)
            // savedIntent is the Intent the PendingIntent wraps; its data must keep host messages
            // and id 101 from the deeplink.
            val open = shadowOf(posted.contentIntent).savedIntent
            assertEquals(Intent.ACTION_VIEW, open.action)
            assertEquals("messages", open.data!!.host)
            assertEquals("101", open.data!!.getQueryParameter("id"))
        }
    }
}
