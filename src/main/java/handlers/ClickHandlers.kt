/*
 * View model of the prescription image select screen: each button sets Signal on its own
 * single-delivery event, which the screen observes to start the camera or the gallery.
 */
package handlers

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import app.base.ui.BaseViewModel
import data.SingleLiveEvent

/**
 * The image select screen of the prescription send (MireToImageSelectActivity): its first button
 * takes a photo, its second picks one from the gallery.
 */
class ClickHandlers(savedState: SavedStateHandle) : BaseViewModel() {

    /** Whether no prescription image has been chosen yet (MireToImageSelectActivity.createIntent). */
    private val isFirstPrescription: Boolean = savedState["KEY_IS_FIRST_PRESCRIPTION"] ?: true

    private val cameraRequestSource = SingleLiveEvent<Signal>()
    val cameraRequests: LiveData<Signal> = cameraRequestSource

    /**
     * Separate from the camera event, so the screen can tell the two requests apart.
     */
    private val galleryRequestSource = SingleLiveEvent<Signal>()
    val galleryRequests: LiveData<Signal> = galleryRequestSource

    fun onFirstClick() {
        cameraRequestSource.value = Signal
    }

    fun onSecondClick() {
        galleryRequestSource.value = Signal
    }

    /** Leaving without a choice closes the image list too, which then loses the images it holds. */
    fun hasUnsavedChanges() = !isFirstPrescription
}
