/*
 * Works as a two-state machine keyed on capturedUri: null means the preview is running, and a Uri
 * means a photo is waiting. The secondary icon either requests a capture or discards the waiting
 * photo. onCaptured switches to the waiting state, and the leading icon emits the waiting photo
 * for use. Icon state goes out as LiveData and requests go out as events. The screen performs the
 * capture and reports back through onCaptured.
 */
package camera

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseViewModel
import data.SingleLiveEvent
import jp.sytatro.kakari_clinic.enums.CameraTypeEnum

/**
 * The camera screen: a live preview until a photo is taken, then the photo waits to be used
 * (leading icon) or thrown away for another try (secondary icon).
 */
class CameraPreviewViewModel(savedState: SavedStateHandle) : BaseViewModel() {

    /**
     * Falls back to Other when saved state has no camera type.
     */
    private val cameraType: CameraTypeEnum = savedState[KEY_CAMERA_TYPE] ?: CameraTypeEnum.Other

    /** The photo taken and not yet used or discarded. */
    var capturedUri: Uri? = null
        private set

    private val leadingIconVisible = MutableLiveData(false)
    private val leadingIconActive = MutableLiveData(false)
    private val secondaryIconActive = MutableLiveData(false)

    private val captureRequestSource = SingleLiveEvent<Signal>()
    /** Take a photo now. */
    val captureRequests: LiveData<Signal> = captureRequestSource

    private val discardRequestSource = SingleLiveEvent<Uri>()
    /** The photo at this Uri was thrown away; the preview runs again. */
    val discardRequests: LiveData<Uri> = discardRequestSource

    private val useRequestSource = SingleLiveEvent<Uri>()
    /** The photo at this Uri is the result. */
    val useRequests: LiveData<Uri> = useRequestSource

    fun getCameraType() = cameraType

    fun getLeadingIconVisible(): LiveData<Boolean> = leadingIconVisible

    fun getLeadingIconActive(): LiveData<Boolean> = leadingIconActive

    fun getSecondaryIconActive(): LiveData<Boolean> = secondaryIconActive

    fun isTitleVisible() = true

    /** Shutter while previewing; discard once a photo is waiting. */
    fun onSecondaryIconClick() {
        // Read into a local so that Kotlin can smart-cast it, since capturedUri is a mutable
        // property.
        val uri = capturedUri
        if (uri == null) {
            captureRequestSource.value = Signal
        } else {
            // State is reset before the event fires, so an observer reacting to the discard
            // already sees the preview state.
            capturedUri = null
            leadingIconVisible.value = false
            secondaryIconActive.value = false
            discardRequestSource.value = uri
        }
    }

    /** Uses the waiting photo. */
    fun onLeadingIconClick() {
        // Does nothing while the preview runs; capturedUri is not cleared, so a second tap emits
        // the same Uri again.
        capturedUri?.let { useRequestSource.value = it }
    }

    fun onCaptured(uri: Uri) {
        // A second capture replaces the earlier Uri without sending a discard event for it.
        capturedUri = uri
        leadingIconVisible.value = true
        secondaryIconActive.value = true
    }

    companion object {
        /**
         * Key under which the caller supplies the camera type in saved state.
         */
        const val KEY_CAMERA_TYPE = "KEY_CAMERA_TYPE"
    }
}
