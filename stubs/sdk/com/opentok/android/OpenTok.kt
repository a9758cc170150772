// Stands in for the OpenTok / Vonage Video Android SDK (com.opentok.android:opentok-android-sdk),
// which can't be had here: its media engine is native code and it talks to Vonage's servers.
// Only the members the app calls are written. A session runs locally: connecting, publishing and
// subscribing report back through the same listener callbacks, on the main thread, in the order
// the SDK uses; the camera preview and the remote videos are plain surface views.
package com.opentok.android

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.view.View

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

private fun post(block: () -> Unit) {
    mainHandler.post(block)
}

/** An error reported to a listener. */
class OpentokError(val errorDomain: Domain, val errorCode: Int, val message: String) {
    enum class Domain { SessionErrorDomain, PublisherErrorDomain, SubscriberErrorDomain }
}

/** An audio-video stream in a session, published by this client or by another participant. */
class Stream(
    val streamId: String,
    val name: String,
    val videoWidth: Int,
    val videoHeight: Int,
)

/** Draws a publisher's or a subscriber's video into its view. */
open class BaseVideoRenderer(context: Context) {
    /** The surface the video is drawn on. */
    open val view: View = GLSurfaceView(context)

    private val styles = HashMap<String, String>()

    /** Sets a rendering style, e.g. [STYLE_VIDEO_SCALE] to [STYLE_VIDEO_FIT] or [STYLE_VIDEO_FILL]. */
    open fun setStyle(key: String, value: String) {
        styles[key] = value
    }

    fun getStyle(key: String): String? = styles[key]

    companion object {
        const val STYLE_VIDEO_SCALE = "STYLE_VIDEO_SCALE"
        const val STYLE_VIDEO_FIT = "STYLE_VIDEO_FIT"
        const val STYLE_VIDEO_FILL = "STYLE_VIDEO_FILL"
    }
}

/** Publishes this device's camera and microphone to a session. */
open class PublisherKit protected constructor(context: Context, val name: String?) {

    interface PublisherListener {
        fun onStreamCreated(publisherKit: PublisherKit, stream: Stream)
        fun onStreamDestroyed(publisherKit: PublisherKit, stream: Stream)
        fun onError(publisherKit: PublisherKit, opentokError: OpentokError)
    }

    val renderer: BaseVideoRenderer = BaseVideoRenderer(context)

    val view: View get() = renderer.view

    /** The stream this publisher sends while it is published. */
    var stream: Stream? = null
        internal set

    private var listener: PublisherListener? = null

    var publishVideo: Boolean = true
        private set

    var publishAudio: Boolean = true
        private set

    fun setPublisherListener(listener: PublisherListener?) {
        this.listener = listener
    }

    fun setPublishVideo(publishVideo: Boolean) {
        this.publishVideo = publishVideo
    }

    fun setPublishAudio(publishAudio: Boolean) {
        this.publishAudio = publishAudio
    }

    /** Releases the camera; a destroyed publisher reports nothing more. */
    fun destroy() {
        listener = null
    }

    internal fun published(stream: Stream) {
        this.stream = stream
        post { listener?.onStreamCreated(this, stream) }
    }

    internal fun unpublished() {
        val stream = stream ?: return
        this.stream = null
        post { listener?.onStreamDestroyed(this, stream) }
    }
}

/** A publisher using the device camera. */
class Publisher private constructor(context: Context, name: String?) : PublisherKit(context, name) {

    /** The cameras in the order cycleCamera goes through them: front first. */
    private var cameraIndex = 0

    /** Switches to the next camera (front, back). */
    fun cycleCamera() {
        // Only the index changes: no camera is opened or switched, and the preview stays an empty
        // surface.
        cameraIndex = (cameraIndex + 1) % 2
    }

    class Builder(private val context: Context) {
        private var name: String? = null

        fun name(name: String?): Builder = apply { this.name = name }

        fun build(): Publisher = Publisher(context, name)
    }
}

/** Plays another participant's stream. */
open class SubscriberKit protected constructor(context: Context, val stream: Stream) {

    interface SubscriberListener {
        fun onConnected(subscriberKit: SubscriberKit)
        fun onDisconnected(subscriberKit: SubscriberKit)
        fun onError(subscriberKit: SubscriberKit, opentokError: OpentokError)
    }

    interface VideoListener {
        fun onVideoDataReceived(subscriberKit: SubscriberKit)
        fun onVideoDisabled(subscriberKit: SubscriberKit, reason: String)
        fun onVideoEnabled(subscriberKit: SubscriberKit, reason: String)
        fun onVideoDisableWarning(subscriberKit: SubscriberKit)
        fun onVideoDisableWarningLifted(subscriberKit: SubscriberKit)
    }

    val renderer: BaseVideoRenderer = BaseVideoRenderer(context)

    val view: View get() = renderer.view

    private var subscriberListener: SubscriberListener? = null
    private var videoListener: VideoListener? = null

    fun setSubscriberListener(listener: SubscriberListener?) {
        subscriberListener = listener
    }

    fun setVideoListener(listener: VideoListener?) {
        videoListener = listener
    }

    internal fun connected() {
        // onVideoDataReceived fires once, right after onConnected, while the SDK fires it when the
        // first frame arrives. The other VideoListener callbacks are never called here.
        post {
            subscriberListener?.onConnected(this)
            videoListener?.onVideoDataReceived(this)
        }
    }

    internal fun disconnected() {
        post { subscriberListener?.onDisconnected(this) }
    }
}

/** A subscriber to one stream. */
class Subscriber private constructor(context: Context, stream: Stream) : SubscriberKit(context, stream) {
    class Builder(private val context: Context, private val stream: Stream) {
        fun build(): Subscriber = Subscriber(context, stream)
    }
}

/**
 * A video session. [connect] joins it with a token; the other participants' streams are reported
 * through [SessionListener.onStreamReceived] and [SessionListener.onStreamDropped].
 */
class Session private constructor(
    context: Context,
    val apiKey: String,
    val sessionId: String,
) {

    interface SessionListener {
        fun onConnected(session: Session)
        fun onDisconnected(session: Session)
        fun onStreamReceived(session: Session, stream: Stream)
        fun onStreamDropped(session: Session, stream: Stream)
        fun onError(session: Session, opentokError: OpentokError)
    }

    class Builder(private val context: Context, private val apiKey: String, private val sessionId: String) {
        fun build(): Session = Session(context, apiKey, sessionId)
    }

    private var listener: SessionListener? = null
    private var connected = false
    private var paused = false
    private var streamCount = 0
    private val publishers = ArrayList<PublisherKit>()
    private val subscribers = ArrayList<SubscriberKit>()
    private val remoteStreams = ArrayList<Stream>()

    fun setSessionListener(listener: SessionListener?) {
        this.listener = listener
    }

    /** Joins the session; a blank token, api key or session id is refused as the server would. */
    fun connect(token: String) {
        // Any non-blank token, key and id are accepted, while the SDK's session is authorised by
        // Vonage's servers, which refuse a token not made for that session.
        if (token.isBlank() || apiKey.isBlank() || sessionId.isBlank()) {
            post {
                listener?.onError(this, OpentokError(OpentokError.Domain.SessionErrorDomain, 1004, "Authorization failure"))
            }
            return
        }
        if (connected) return
        connected = true
        post {
            listener?.onConnected(this)
            // Streams other participants already publish are reported once connected.
            remoteStreams.toList().forEach { stream -> listener?.onStreamReceived(this, stream) }
        }
    }

    /** Leaves the session: publishers stop, subscribers are disconnected. */
    fun disconnect() {
        if (!connected) return
        connected = false
        publishers.toList().forEach { unpublish(it) }
        subscribers.toList().forEach { unsubscribe(it) }
        post { listener?.onDisconnected(this) }
    }

    /** Starts sending the publisher's camera and microphone; needs a connected session. */
    fun publish(publisher: PublisherKit?) {
        if (publisher == null || publishers.contains(publisher)) return
        if (!connected) {
            post {
                listener?.onError(this, OpentokError(OpentokError.Domain.SessionErrorDomain, 1010, "Not connected"))
            }
            return
        }
        publishers.add(publisher)
        // The stream's size comes from the preview view's size, or 640×480 while the view has
        // none, not from a camera capture format.
        val width = publisher.view.width.takeIf { it > 0 } ?: 640
        val height = publisher.view.height.takeIf { it > 0 } ?: 480
        publisher.published(Stream(newStreamId(), publisher.name.orEmpty(), width, height))
    }

    fun unpublish(publisher: PublisherKit?) {
        if (publisher == null || !publishers.remove(publisher)) return
        publisher.unpublished()
    }

    /** Starts playing a stream that [SessionListener.onStreamReceived] reported. */
    fun subscribe(subscriber: SubscriberKit?) {
        if (subscriber == null || subscribers.contains(subscriber)) return
        subscribers.add(subscriber)
        if (connected && remoteStreams.contains(subscriber.stream)) subscriber.connected()
    }

    fun unsubscribe(subscriber: SubscriberKit?) {
        if (subscriber == null || !subscribers.remove(subscriber)) return
        subscriber.disconnected()
    }

    /** The activity went to the background: video is paused. */
    fun onPause() {
        // Only the flag changes: no video is sent or played here, so pausing stops nothing and
        // reports nothing.
        paused = true
    }

    fun onResume() {
        paused = false
    }

    /**
     * The far side of the session: another participant (the clinic) starts publishing a stream
     * named [name]. Reported at once when connected, otherwise when [connect] succeeds.
     */
    fun streamReceived(name: String, videoWidth: Int = 640, videoHeight: Int = 480): Stream {
        // Not a member of the SDK's Session, which learns of other participants' streams only from
        // its servers; here a test adds them.
        val stream = Stream(newStreamId(), name, videoWidth, videoHeight)
        remoteStreams.add(stream)
        if (connected) post { listener?.onStreamReceived(this, stream) }
        return stream
    }

    /** The far side stops publishing [stream]; its subscriber is disconnected. */
    fun streamDropped(stream: Stream) {
        if (!remoteStreams.remove(stream)) return
        subscribers.filter { it.stream == stream }.forEach { unsubscribe(it) }
        if (connected) post { listener?.onStreamDropped(this, stream) }
    }

    /**
     * Ids are the session id with a count shared by local and remote streams, e.g. "s1-1", then
     * "s1-2", while the SDK's stream ids come from the server.
     */
    private fun newStreamId() = "$sessionId-${++streamCount}"
}
