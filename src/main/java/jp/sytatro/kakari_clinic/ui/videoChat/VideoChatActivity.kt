/*
 * Runs a patient-side video call on an OpenTok session: it reads the review settings from the
 * starting intent, requires every permission in PermissionRequirements, connects with the view
 * model's token, then publishes the local camera into subLayout and subscribes to remote streams
 * named "clinic" and "screen" in mainLayout. Session, publisher and subscriber callbacks all land
 * on this class. It keeps the publisher and subscriber references and mirrors call state into the
 * view model's live values. The view model calls back through the VideoChatControls methods after
 * onStart binds it. Ending the call may set an OK result and then finishes the activity.
 */
package jp.sytatro.kakari_clinic.ui.videoChat

import adapters.requireValue
import adapters.setVisible
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.opentok.android.BaseVideoRenderer
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.PublisherKit
import com.opentok.android.Session
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import app.databinding.VideoChatBinding
import java.util.GregorianCalendar
import java.util.concurrent.TimeUnit
import jp.sytatro.kakari_clinic.enums.VideoChatTypeEnum
import permissions.PermissionRequirements
import resources.LayoutIds
import resources.StringIds

/**
 * Acts as the listener for every OpenTok callback it registers and as the control surface the view
 * model drives, so the SDK and the view model both reach the same publisher and subscriber fields.
 */
class VideoChatActivity :
    BaseVideoChatActivity(),
    VideoChatViewModel.VideoChatControls,
    Session.SessionListener,
    PublisherKit.PublisherListener,
    SubscriberKit.SubscriberListener,
    SubscriberKit.VideoListener {

    /**
     * Comes from the viewModels() delegate, so the same instance outlives configuration changes
     * while the views and SDK objects here are rebuilt.
     */
    val viewModel: VideoChatViewModel by viewModels()
    /**
     * Stays null until the session's onConnected creates it, so each control method guards against
     * null.
     */
    private var publisher: Publisher? = null
    /**
     * Holds the stream named "clinic"; at most one is kept, and later "clinic" streams are ignored
     * while it is set.
     */
    private var subscriber: Subscriber? = null
    /**
     * Holds the stream named "screen"; while it is set, the clinic subscriber's view is hidden.
     */
    private var screenSubscriber: Subscriber? = null
    /**
     * Built in onCreate, so every lifecycle override and control that touches it assumes onCreate
     * has already run.
     */
    private lateinit var session: Session
    /**
     * Epoch milliseconds taken when connectSession starts; retryConnection does not reset it, so
     * endCall measures from the first connect attempt.
     */
    private var connectStartTime: Long = 0
    private var reviewAvailable = false
    /**
     * Compared against whole seconds in endCall.
     */
    private var reviewMinDuration = 0

    lateinit var binding: VideoChatBinding
    private lateinit var mainLayout: FrameLayout
    private lateinit var subLayout: FrameLayout

    companion object {
        private const val KEY_VIDEO_CHAT_ID = "KEY_VIDEO_CHAT_ID"
        private const val KEY_CLINIC_NAME = "KEY_CLINIC_NAME"
        private const val KEY_SESSION_ID = "KEY_SESSION_ID"
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_IS_IN_APP_REVIEW_AVAILABLE = "KEY_IS_IN_APP_REVIEW_AVAILABLE"
        private const val KEY_IN_APP_REVIEW_REQUESTABLE_MIN_DURATION = "KEY_IN_APP_REVIEW_REQUESTABLE_MIN_DURATION"

        /**
         * Packs six extras under the keys above; of these, this class reads only the two review
         * values itself.
         */
        fun createIntent(
            activity: Context,
            videoChatId: String,
            clinicName: String,
            sessionId: String,
            token: String,
            isInAppReviewAvailable: Boolean,
            inAppReviewRequestableMinDuration: Int
        ) = Intent(activity, VideoChatActivity::class.java).apply {
            putExtra(KEY_VIDEO_CHAT_ID, videoChatId)
            putExtra(KEY_CLINIC_NAME, clinicName)
            putExtra(KEY_SESSION_ID, sessionId)
            putExtra(KEY_TOKEN, token)
            putExtra(KEY_IS_IN_APP_REVIEW_AVAILABLE, isInAppReviewAvailable)
            putExtra(KEY_IN_APP_REVIEW_REQUESTABLE_MIN_DURATION, inAppReviewRequestableMinDuration)
        }

        /** The intent to start a call for a result; the reservation screen calls it by this name. */
        fun start(
            activity: Context,
            videoChatId: String,
            clinicName: String,
            sessionId: String,
            token: String,
            isInAppReviewAvailable: Boolean,
            inAppReviewRequestableMinDuration: Int
        ) = createIntent(activity, videoChatId, clinicName, sessionId, token, isInAppReviewAvailable, inAppReviewRequestableMinDuration)
    }

    /**
     * Connects only when the filtered list of denied permissions is empty; otherwise the call
     * cannot start.
     */
    private fun checkPermissions() {
        val perms = PermissionRequirements.requiredPermissions()
        val deniedPermissions = perms.filter {
            ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
        }

        // If there is no denied permission
        if (deniedPermissions.toTypedArray().isEmpty()) {
            connectSession()
        } else {
            // The dialog cannot be dismissed, and its only button finishes the activity, so a
            // missing permission always ends the screen.
            AlertDialog.Builder(this).apply {
                setMessage(StringIds.video_chat_permission_denied)
                setPositiveButton(getString(StringIds.MY_OK_BUTTON)) { _, _ -> finish() }
                setCancelable(false)
                show()
            }
        }
    }

    /**
     * Pushes the new orientation into isPortrait before the framework handles the change, so
     * layouts bound to it update in the same pass.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        updateOrientation(newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if the activity was started without extras; createIntent always supplies
        // them.
        reviewAvailable = intent.extras!!.getBoolean(KEY_IS_IN_APP_REVIEW_AVAILABLE, false)
        reviewMinDuration = intent.extras!!.getInt(KEY_IN_APP_REVIEW_REQUESTABLE_MIN_DURATION, 0)

        binding = DataBindingUtil.setContentView(this, LayoutIds.video_chat)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // Lets the view model react to this activity's lifecycle events.
        lifecycle.addObserver(viewModel)

        mainLayout = binding.mainLayout
        subLayout = binding.subLayout

        val currentOrientation = resources.configuration
        // Sets the starting orientation, because onConfigurationChanged only reports later
        // changes.
        updateOrientation(currentOrientation)

        // An empty callback swallows back presses, so the call can only be left through endCall or
        // an error path.
        this.onBackPressedDispatcher.addCallback(this) {
            // disable back press
        }

        // Builds the session but does not connect it; checkPermissions connects it only if every
        // permission is granted.
        session = Session.Builder(this, viewModel.apiKey, viewModel.sessionId).build()

        checkPermissions()
    }

    /**
     * This callback can run again after a reconnect, so any earlier publisher is removed from
     * subLayout and destroyed first, which keeps subLayout to one self-view.
     */
    override fun onConnected(session: Session) {
        publisher?.let {
            subLayout.removeView(it.view)
            it.destroy()
        }
        publisher = Publisher.Builder(this).name("patient").build()
        if (publisher == null) {
            throw IllegalArgumentException()
        }
        publisher!!.setPublisherListener(this)
        publisher!!.renderer.setStyle(
            BaseVideoRenderer.STYLE_VIDEO_SCALE,
            BaseVideoRenderer.STYLE_VIDEO_FIT
        )

        this.session.publish(publisher)
        // Z-order on top lets the self-view's surface draw above the subscriber surfaces in
        // mainLayout. The camera and microphone flags are applied only inside this branch.
        if (publisher!!.view is GLSurfaceView) {
            val view = publisher!!.view as GLSurfaceView
            view.setZOrderOnTop(true)
            publisher!!.setPublishVideo(viewModel.cameraEnabled.requireValue())
            publisher!!.setPublishAudio(viewModel.microphoneEnabled.requireValue())
        }

        publisher!!.view.contentDescription = getString(StringIds.MY_CAMERA_ID)
        subLayout.addView(publisher!!.view)

        // Stays CONNECTING until onStreamReceived attaches a subscriber and moves it to SPEAKING.
        viewModel.callState.value = VideoChatTypeEnum.CONNECTING
        // The publisher view's visibility is the inverse of cameraEnabled, and
        // userCameraOffSubLayout then copies the view's resulting state; toggleCamera repeats the
        // same pair of steps.
        val viewVisibility = !viewModel.cameraEnabled.requireValue()
        publisher!!.view.setVisible(viewVisibility)
        val subView = binding.userCameraOffSubLayout
        subView.setVisible(publisher!!.view.visibility == View.VISIBLE)

        // On a double tap, the screen subscriber is chosen if present, else the clinic one. Its
        // style flips between fill and fit and isVideoFill records the new state. With no
        // subscriber, nothing changes.
        val gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val target = screenSubscriber ?: subscriber ?: return super.onDoubleTap(e)

                val isToFill = !viewModel.isVideoFill.requireValue()
                viewModel.isVideoFill.value = isToFill
                setVideoScaleStyle(target, isToFill)

                return super.onDoubleTap(e)
            }
        })

        mainLayout.setOnTouchListener { _, event ->
            // when double tapped, expand and shrink video
            gestureDetector.onTouchEvent(event)
            // Returning true claims the whole touch sequence, which the detector needs in order to
            // see both taps.
            true
        }
    }

    override fun onDisconnected(session: Session) {
    }

    override fun onError(session: Session, opentokError: OpentokError) {
        showErrorAndFinish()
    }

    /**
     * Resets the fill flag, matching the fit style that new subscribers start with.
     */
    override fun onDisconnected(subscriberKit: SubscriberKit) {
        viewModel.isVideoFill.value = false
    }

    /**
     * Function to handle publisher error
     */
    override fun onError(publisherKit: PublisherKit, opentokError: OpentokError) {
        showErrorAndFinish()
    }

    override fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError) {
        showErrorAndFinish()
    }

    /**
     * When the screen share connects, the clinic renderer is set back to fit, so it agrees with
     * isVideoFill being reset to false.
     */
    override fun onConnected(subscriberKit: SubscriberKit) {
        viewModel.isVideoFill.value = false
        if (subscriberKit.stream.name == "screen" && subscriber != null) {
            setVideoScaleStyle(subscriber!!, false)
        }
    }

    /**
     * false maps to STYLE_VIDEO_FIT and true to STYLE_VIDEO_FILL, always under the
     * STYLE_VIDEO_SCALE key.
     */
    private fun setVideoScaleStyle(subscriber: Subscriber, isVideoFill: Boolean) {
        val style = if (isVideoFill) BaseVideoRenderer.STYLE_VIDEO_FILL else BaseVideoRenderer.STYLE_VIDEO_FIT
        subscriber.renderer.setStyle(BaseVideoRenderer.STYLE_VIDEO_SCALE, style)
    }

    override fun onPause() {
        super.onPause()
        session.onPause()
    }

    override fun onResume() {
        super.onResume()
        session.onResume()
    }

    /**
     * Runs when returning from the stopped state. Because onStop disconnected the session, the
     * user must choose between reconnecting through the view model and ending the call.
     */
    override fun onRestart() {
        super.onRestart()
        AlertDialog.Builder(this)
            .setMessage(getString(StringIds.video_chat_ask_reconnect))
            .setPositiveButton(getString(StringIds.MY_OK_BUTTON)) { _, _ -> viewModel.reconnect() }
            .setNegativeButton(getString(StringIds.MY_CANCEL_BUTTON)) { _, _ -> endCall() }
            .setCancelable(false)
            .show()
    }

    override fun onStart() {
        super.onStart()
        // Binds again on every start, so the view model's controls point at the current activity.
        viewModel.bindActivity(this)
    }

    override fun onStop() {
        super.onStop()
        // Disconnects on every stop, even when the app only goes to the background.
        session.disconnect()
        // When the view model reports no connection, both subscriber views are dropped from
        // mainLayout and the state becomes DISCONNECT. The next onStreamReceived can then build
        // fresh subscribers.
        if (!viewModel.isConnected) {
            Toast.makeText(this, getString(StringIds.video_chat_timeout), Toast.LENGTH_SHORT).show()
            viewModel.callState.value = VideoChatTypeEnum.DISCONNECT

            if (screenSubscriber != null) {
                // The subscriber views are removed from mainLayout and the references cleared.
                mainLayout.removeView(screenSubscriber!!.view)
                screenSubscriber = null
            }
            if (subscriber != null) {
                mainLayout.removeView(subscriber!!.view)
                subscriber = null
            }
        }
    }

    private fun showErrorAndFinish() {
        Toast.makeText(this, getString(StringIds.MY_ERROR_HAS_OCCURRED), Toast.LENGTH_LONG)
            .show()
        finish()
    }

    /**
     * The listener is set before connect so that onConnected and the stream callbacks reach this
     * class.
     */
    private fun connectSession() {
        session.setSessionListener(this)
        session.connect(viewModel.token)
        connectStartTime = GregorianCalendar().timeInMillis
    }

    /**
     * Every subscriber starts in fit style. Listeners are attached before subscribing, so the
     * first connect and video events are not missed.
     */
    private fun addSubscriber(subscriber: Subscriber) {
        setVideoScaleStyle(subscriber, false)

        subscriber.setSubscriberListener(this)
        subscriber.setVideoListener(this)

        session.subscribe(subscriber)
        mainLayout.addView(subscriber.view)
    }

    private fun removeSubscriber(subscriber: Subscriber) {
        mainLayout.removeView(subscriber.view)
        session.unsubscribe(subscriber)
    }

    private fun updateOrientation(currentOrientation: Configuration) {
        viewModel.isPortrait.value = currentOrientation.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    /**
     * Reuses the same token and the listener set in connectSession; the state drops to NON_CONNECT
     * until onConnected sets CONNECTING.
     */
    override fun retryConnection() {
        viewModel.callState.value = VideoChatTypeEnum.NON_CONNECT
        session.connect(viewModel.token)
        session.onResume()
    }

    override fun toggleMicrophone() {
        if (publisher != null) {
            val enableAudio = !publisher!!.publishAudio
            publisher!!.setPublishAudio(enableAudio)
            // Reads the flag back from the publisher rather than using enableAudio, so the view
            // model shows the SDK's actual state.
            viewModel.microphoneEnabled.value = publisher!!.publishAudio
        }
    }

    override fun toggleCamera() {
        if (publisher != null) {
            val enableVideo = !publisher!!.publishVideo
            publisher!!.setPublishVideo(enableVideo)
            viewModel.cameraEnabled.value = publisher!!.publishVideo
            val viewVisibility = !viewModel.cameraEnabled.requireValue()
            publisher?.view?.setVisible(viewVisibility)
            val subView = binding.userCameraOffSubLayout
            subView.setVisible(publisher?.view?.visibility == View.VISIBLE)
        }
    }

    /**
     * Example: a start time of 1,000,000 ms and a current time of 1,125,500 ms give 125,500 ms,
     * which truncates to 125 s. With a minimum of 120, RESULT_OK carries RESULT=true. Below the
     * minimum, or with review off, no result is set, and the caller receives the activity default
     * of RESULT_CANCELED.
     */
    override fun endCall() {
        Toast.makeText(this, getString(StringIds.MY_DISCONNECTED_MESSAGE), Toast.LENGTH_SHORT)
            .show()

        viewModel.setCallEnded(true)

        // インアプリレビューが有効な場合のみ結果を返す
        if (reviewAvailable) {
            val callDuration = GregorianCalendar().timeInMillis - connectStartTime
            // 通話時間が設定された最小時間以上の場合のみ結果を返す
            if (TimeUnit.MILLISECONDS.toSeconds(callDuration) >= reviewMinDuration) {
                val resultIntent = Intent().apply {
                    putExtra("RESULT", true)
                }
                setResult(Activity.RESULT_OK, resultIntent)
            }
        }

        finish()
    }

    override fun switchCamera() {
        publisher?.cycleCamera()
    }

    override fun onStreamCreated(publisherKit: PublisherKit, stream: Stream) {
        // Passes height before width, in that order, to the view model.
        viewModel.setVideoSize(stream.videoHeight, stream.videoWidth)
    }

    override fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream) {
        // 何もしない
    }

    /**
     * A dropped "screen" stream reveals the clinic view again. When neither subscriber remains,
     * the call falls back to CONNECTING until a new stream arrives.
     */
    override fun onStreamDropped(session: Session, stream: Stream) {
        if (stream.name == "clinic" && subscriber != null) {
            removeSubscriber(subscriber!!)
            subscriber = null
        } else if (stream.name == "screen" && screenSubscriber != null) {
            removeSubscriber(screenSubscriber!!)
            screenSubscriber = null

            // 動画の表示を片方だけにする
            subscriber?.view?.visibility = View.VISIBLE
        }

        if (subscriber == null && screenSubscriber == null) {
            viewModel.callState.value = VideoChatTypeEnum.CONNECTING
        }
    }

    /**
     * Streams with any name other than "clinic" or "screen" are ignored. Example: if "screen"
     * arrives while "clinic" is shown, the clinic view is set to GONE and the screen share fills
     * mainLayout, until onStreamDropped restores it.
     */
    override fun onStreamReceived(session: Session, stream: Stream) {
        if (stream.name == "clinic" && subscriber == null) {
            subscriber = Subscriber.Builder(this, stream).build()
            if (subscriber != null) {
                if (screenSubscriber != null) {
                    // 動画の表示を片方だけにする
                    subscriber?.view?.visibility = View.GONE
                }

                addSubscriber(subscriber!!)
            }
        } else if (stream.name == "screen" && screenSubscriber == null) {
            screenSubscriber = Subscriber.Builder(this, stream).build()
            if (screenSubscriber != null) {
                // 動画の表示を片方だけにする
                subscriber?.view?.visibility = View.GONE

                addSubscriber(screenSubscriber!!)
            }
        }

        if (subscriber != null || screenSubscriber != null) {
            viewModel.callState.value = VideoChatTypeEnum.SPEAKING
        }
    }

    /**
     * videoReceived follows the clinic and screen subscribers' video events; the warning callbacks
     * below leave it unchanged.
     */
    override fun onVideoDataReceived(kit: SubscriberKit) {
        viewModel.videoReceived.value = true
    }

    // 何もしない
    override fun onVideoDisableWarning(kit: SubscriberKit) {}

    // 何もしない
    override fun onVideoDisableWarningLifted(kit: SubscriberKit) {}

    override fun onVideoDisabled(kit: SubscriberKit, reason: String) {
        viewModel.videoReceived.value = false
    }

    override fun onVideoEnabled(kit: SubscriberKit, reason: String) {
        viewModel.videoReceived.value = true
    }

    // The view model's own callbacks.
    override fun onCallEnded() = endCall()

    /**
     * Republishes the existing publisher; it does nothing before onConnected has created one.
     */
    override fun onStartPublishing() {
        publisher?.let { session.publish(it) }
    }

    /**
     * Unpublishing keeps the publisher object, so onStartPublishing can publish the same instance
     * again.
     */
    override fun onStopPublishing() {
        publisher?.let { session.unpublish(it) }
    }

    /** The video chat was granted again: rejoin the session. */
    override fun onSessionReady() = retryConnection()

    /**
     * Any session error reported by the view model shows a toast and finishes the activity.
     */
    override fun onSessionError() = showErrorAndFinish()
}
