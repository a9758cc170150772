/*
 * Both scenarios sign up and reserve a telemedicine slot, with a call, five minutes after the
 * server store's clock. The first scenario refuses the permission request by calling
 * onRequestPermissionsResult by hand and checks the dialog message. It then grants CAMERA and
 * RECORD_AUDIO on the shadow application and starts again. The call is followed from CONNECTING to
 * SPEAKING by driving its private OpenTok session, and then ended with the hang-up button. The
 * second scenario posts a message of type "5", the code the server also gives its video-room
 * message, linked to the reservation and a video chat id. It checks that starting from this chat
 * message also opens VideoChatActivity with a server token.
 */
package jp.sytatro.kakari_clinic.ui.videoChat

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.opentok.android.Session
import java.time.Duration
import jp.sytatro.kakari_clinic.AppRun
import jp.sytatro.kakari_clinic.JobKit
import jp.sytatro.kakari_clinic.enums.VideoChatTypeEnum
import jp.sytatro.kakari_clinic.ui.message.MessageActivity
import jp.sytatro.kakari_clinic.ui.myPage.reservationHistory.detail.ReservationHistoryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * From a video reservation's detail the call gets its token from the server, connects, shows
 * the doctor's stream and ends on hang-up; a denied camera gets the app's permission message.
 */
@RunWith(RobolectricTestRunner::class)
class VideoChatTest {
    @Test
    fun joinSeeDoctorHangUp() {
        AppRun().use { run ->
            JobKit.signUp()
            JobKit.reserve(run, "r-1", run.server.store.now().plus(Duration.ofMinutes(5)), telemedicine = true, call = true)
            ReservationHistoryDetailActivity.start(Robolectric.buildActivity(Activity::class.java).setup().get(), "r-1")
            val detail = run.start(run.nextStarted()!!, 3)

            // Camera refused in the system prompt: the app says what it needs.
            JobKit.startVideoCall(run, detail)
            val request = shadowOf(detail).lastRequestedPermission
            // The request code and permission list come from the recorded request, so the activity
            // matches the result to its own request. Every entry is set to PERMISSION_DENIED, the
            // same as a full refusal in the system prompt.
            detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            run.advance(1)
            val refused = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
            assertTrue(refused, "アクセス許可が必要です" in refused)
            // The refusal dialog is dismissed before the retry so that later ShadowDialog lookups
            // do not find it.
            ShadowDialog.getLatestDialog().dismiss()

            // Permissions granted on the shadow application hold for later checks, so the second
            // attempt is expected to start an activity, which nextStarted then reads.
            shadowOf(run.app).grantPermissions(CAMERA, RECORD_AUDIO)
            JobKit.startVideoCall(run, detail)
            val call = run.start(run.nextStarted()!!, 1) as VideoChatActivity
            // The server starts each video-chat token with T1==, so this prefix shows the extra
            // came from the video_chats answer.
            assertTrue(call.intent.getStringExtra("KEY_TOKEN")!!.startsWith("T1=="))
            assertEquals(VideoChatTypeEnum.CONNECTING, call.viewModel.callState.value)
            assertEquals(listOf("さくら内科クリニックと通話中"), run.texts(call))

            // session is a private field of VideoChatActivity, so reflection reads it. The test
            // fails here if the field is renamed or holds something other than a Session.
            val session = VideoChatActivity::class.java.getDeclaredField("session").apply { isAccessible = true }.get(call) as Session
            session.streamReceived("clinic") // the doctor joins
            run.advance(1)
            assertEquals(VideoChatTypeEnum.SPEAKING, call.viewModel.callState.value)
            assertEquals(listOf("さくら内科クリニック", "通話中"), run.texts(call))
            // Once the stream has been received, the main layout must hold exactly one view.
            assertEquals(1, call.binding.mainLayout.childCount)

            // The hang-up button is found by its content description, so single() fails if no
            // view, or more than one view, carries that text.
            val hangUp = arrayListOf<View>().also { call.window.decorView.findViewsWithText(it, "通話を終了", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
            hangUp.single().performClick()
            assertTrue(call.isFinishing)
        }
    }

    @Test
    fun joinFromChatMessage() {
        AppRun().use { run ->
            JobKit.signUp()
            val s = run.server.store
            // The user created by signUp is taken as the last key, which needs the store's user
            // map to keep insertion order.
            val user = s.users.keys.last()
            JobKit.reserve(run, "r-1", s.now().plus(Duration.ofMinutes(5)), telemedicine = true, call = true)
            s.post(user, "101", "Clinic", "5", "オンライン診療の時間です。") { reservationId = "r-1"; videoChatId = "v-1" }
            shadowOf(run.app).grantPermissions(CAMERA, RECORD_AUDIO)
            MessageActivity.start(run.app, "101")
            val chat = run.start(run.nextStarted()!!, 3)

            // The video-consultation message itself starts the call.
            JobKit.startVideoCall(run, chat)
            val call = run.nextStarted()!!
            assertEquals(VideoChatActivity::class.java.name, call.component!!.className)
            assertTrue(call.getStringExtra("KEY_TOKEN")!!.startsWith("T1=="))
        }
    }
}
