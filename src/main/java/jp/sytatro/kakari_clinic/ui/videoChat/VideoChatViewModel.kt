/*
 * Holds the state of a video call screen and relays its actions to a VideoChatControls
 * implementation that the screen registers through bindActivity. Inputs arrive through
 * SavedStateHandle, and connectSession asks ChatRepository for a token and session id, then
 * reports readiness or an error through the listener. Many later properties re-expose the same
 * LiveData objects under other names for the layout, so a write through one name is seen through
 * all of them. Any action forwarded before a listener is bound is dropped by the safe calls.
 */
package jp.sytatro.kakari_clinic.ui.videoChat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.ui.BaseViewModel
import jp.sytatro.kakari_clinic.enums.VideoChatTypeEnum
import kotlinx.coroutines.launch
import app.repository.ChatRepository
import util.requireValue

class VideoChatViewModel(
    savedState: SavedStateHandle,
    private val messageModel: ChatRepository
) : BaseViewModel() {

    /**
     * The first five methods are how the view model signals session events to the screen; the rest
     * are requests coming from buttons and the reconnect dialog.
     */
    interface VideoChatControls {
        fun onCallEnded()
        fun onStartPublishing()
        fun onStopPublishing()
        fun onSessionReady()
        fun onSessionError()

        // What the screen's buttons and the reconnect dialog ask the call screen to do.
        fun retryConnection()
        fun toggleMicrophone()
        fun toggleCamera()
        fun endCall()
        fun switchCamera()
    }

    val apiKey: String = "YOUR_API_KEY"

    /**
     * The `!!` throws during construction if the id was not saved, so the screen must always be
     * opened with a video chat id.
     */
    private val videoChatId: String = savedState.get<String>("KEY_VIDEO_CHAT_ID")!!
    var listener: VideoChatControls? = null
    var connected = false
    // Inputs
    val clinicName: String = savedState["KEY_CLINIC_NAME"] ?: ""
    /**
     * Starts empty when nothing was saved and is replaced only after connectSession gets non-blank
     * values; the setter is private.
     */
    var sessionId: String = savedState["KEY_SESSION_ID"] ?: ""
        private set
    var token: String = savedState["KEY_TOKEN"] ?: ""
        private set

    val videoChatType = MutableLiveData(VideoChatTypeEnum.NON_CONNECT)
    val loadingState = MutableLiveData<Boolean>()

    // Video chat state
    val cameraEnabled = MutableLiveData(true)
    val micEnabled = MutableLiveData(true)
    val speakerEnabled = MutableLiveData(false)
    val errorState = MutableLiveData<Boolean>()
    val previewWidth = MutableLiveData<Int>()

    val previewHeight = MutableLiveData<Int>()
    /**
     * Halves both sides and always puts the larger one in previewWidth, so 720 by 1280 and 1280 by
     * 720 both give a width of 640 and a height of 360.
     */
    fun updatePreviewSize(width: Int, height: Int) {
        if (width < height) {
            previewWidth.value = height / 2
            previewHeight.value = width / 2
        } else {
            previewWidth.value = width / 2
            previewHeight.value = height / 2
        }
    }

    fun endCall() {
        listener?.onCallEnded()
    }

    fun stopPublishing() {
        // Forwarding happens only while the current call type's enable flag is true.
        if (requireValue(videoChatType).enable) {
            listener?.onStopPublishing()
        }
    }

    fun startPublishing() {
        if (requireValue(videoChatType).enable) {
            listener?.onStartPublishing()
        }
    }

    fun reportSessionError() {
        listener?.onSessionError()
    }

    fun connectSession() {
        // Runs with the base class's coroutineContext, and a blank token or session id reports an
        // error without touching the stored values.
        viewModelScope.launch(coroutineContext) {
            val result = messageModel.requestVideoChat(videoChatId, true)
            if (result.token.isBlank() || result.sessionId.isBlank()) {
                listener?.onSessionError()
            } else {
                token = result.token
                sessionId = result.sessionId
                listener?.onSessionReady()
            }
        }
    }

    // What the call screen reads and sets.
    val callState get() = videoChatType
    val microphoneEnabled get() = micEnabled
    val isVideoFill = MutableLiveData(false)
    val isPortrait = MutableLiveData(true)
    val videoReceived = MutableLiveData(false)

    /** False until the call is ended here, so stopping before that counts as a lost connection. */
    val isConnected get() = connected

    /**
     * The argument is stored as is, so passing true makes isConnected report true.
     */
    fun setCallEnded(ended: Boolean) {
        connected = ended
    }

    fun bindActivity(controls: VideoChatControls) {
        listener = controls
    }

    /** Asks for the video chat again, then has the screen rejoin the session. */
    fun reconnect() = connectSession()

    fun setVideoSize(width: Int, height: Int) = updatePreviewSize(width, height)

    // What the layout reads: the preview's size (swapped in portrait), the status frame while
    // the clinic's video is missing, the toggles and the buttons.
    val swapped: LiveData<Boolean> get() = isPortrait
    val primaryDimension: LiveData<Int> get() = previewWidth
    val secondaryDimension: LiveData<Int> get() = previewHeight
    /**
     * True while no clinic video has been received, which shows the status frame.
     */
    val frameVisible: LiveData<Boolean> = videoReceived.map { received -> !received }
    val displayName get() = clinicName
    val primaryToggleOn get() = micEnabled
    val secondaryToggleOn get() = cameraEnabled

    fun onPrimaryToggleClick() {
        listener?.toggleMicrophone()
    }

    fun onSecondaryToggleClick() {
        listener?.toggleCamera()
    }

    fun onActionClick() = endCall()

    fun onSecondaryActionClick() {
        listener?.switchCamera()
    }
}
